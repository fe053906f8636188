/*
 * Tests UserMapper and the UserHandler type handler against mybatis/mybatis-config.xml, building
 * the session factory anew before each test. One test inserts a user and selects it back, relying
 * on Lombok equals, so the nested Dept and both dates must match field by field. The other drives
 * the handler through a bare SELECT ? so that what setParameter writes comes straight back to
 * getResult, once for a user and once for null.
 */
package com.zentatro.mapper;

import com.zentatro.config.UserHandler;
import com.zentatro.pojo.Dept;
import com.zentatro.pojo.User;

import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;

import org.apache.ibatis.io.Resources;
import org.apache.ibatis.session.SqlSession;
import org.apache.ibatis.session.SqlSessionFactory;
import org.apache.ibatis.session.SqlSessionFactoryBuilder;
import org.apache.ibatis.type.JdbcType;
import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * Users and their departments through mybatis/mybatis-config.xml; ids from 1000 keep clear of
 * MybatisTest's.
 */
public class UserMapperTest {
    SqlSessionFactory sqlSessionFactory;

    @Before
    public void init() throws IOException {
        sqlSessionFactory = new SqlSessionFactoryBuilder()
                .build(Resources.getResourceAsStream("mybatis/mybatis-config.xml"));
    }

    private static User newUser(int id) {
        User user = new User().setId(id).setName("Tom").setAge(20).setSalary(3000.5)
                .setDept(new Dept().setId(3).setName("大数据一部")).setCreateTime(new Date());
        // updateTime is the same Date instance as createTime, so the two fields start equal.
        return user.setUpdateTime(user.getCreateTime());
    }

    @Test
    public void insertThenSelectOneGivesUserWithDept() {
        User user = newUser(1000);
        // try-with-resources closes the session even when an assertion fails.
        try (SqlSession sqlSession = sqlSessionFactory.openSession()) {
            UserMapper userMapper = sqlSession.getMapper(UserMapper.class);
            assertEquals(1, userMapper.insert(user));
            sqlSession.commit();
            // Equality covers every field, dept included, so the select must rebuild the nested
            // Dept as well as the user row.
            assertEquals(user, userMapper.selectOne(1000));
        }
    }

    @Test
    public void userHandlerStoresUserAsJson() throws SQLException {
        UserHandler handler = new UserHandler();
        User user = newUser(1001);
        try (SqlSession sqlSession = sqlSessionFactory.openSession();
             PreparedStatement ps = sqlSession.getConnection().prepareStatement("SELECT ?")) {
            handler.setParameter(ps, 1, user, JdbcType.VARCHAR);
            try (ResultSet rs = ps.executeQuery()) {
                rs.next();
                assertEquals(user, handler.getResult(rs, 1));
            }
            // The same statement is reused with a null user; the handler must write something that
            // getResult turns back into null.
            handler.setParameter(ps, 1, null, JdbcType.VARCHAR);
            try (ResultSet rs = ps.executeQuery()) {
                rs.next();
                assertNull(handler.getResult(rs, 1));
            }
        }
    }
}
