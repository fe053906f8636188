/*
 * MyBatis mapper that inserts a pojo User and selects one by int id.
 */
package com.zentatro.mapper;

import com.zentatro.pojo.User;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface UserMapper {

    int insert(User user);

    User selectOne(int id);

}
