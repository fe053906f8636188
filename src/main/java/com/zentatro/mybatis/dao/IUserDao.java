/*
 * Data-access contract for the model User, keyed by a String userId; the @Param names list and
 * userId are the names the mapped SQL binds to.
 */
package com.zentatro.mybatis.dao;

import com.zentatro.mybatis.model.User;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface IUserDao {
    int insert(User user);

    boolean insertOrUpdateByBatch(@Param("list") List<User> users);

    int update(User user);

    int delete(@Param("userId") String userId);

    List<User> getAll();

    User find(String userId);
}
