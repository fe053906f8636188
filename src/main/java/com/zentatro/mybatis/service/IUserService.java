/*
 * Service contract that mirrors IUserDao's operations on the model User, keyed by a String userId,
 * without MyBatis parameter annotations.
 */
package com.zentatro.mybatis.service;

import com.zentatro.mybatis.model.User;

import java.util.List;

public interface IUserService {
    List<User> getAll();

    int insert(User user);

    int delete(String userId);

    int update(User user);

    User find(String userId);

    boolean insertOrUpdateByBatch(List<User> users);
}
