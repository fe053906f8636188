/*
 * Integration tests that build a plain MyBatis session from the root mybatis-config.xml before
 * each test and close it after, then write rows whose JSON objects must come back intact. Two
 * tests use statements addressed in the MyMapper namespace, one uses the Test0Mapper interface,
 * and one reads a literal column straight from JDBC to check that MyTypeHandle turns text that is
 * not JSON into null. Each write is committed before it is read back.
 */
package com.bratetec.mybatiswork.handle;

import com.alibaba.fastjson.JSONObject;
import com.bratetec.mybatisHomework.entity.Person;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Arrays;

import mapper.Test0Mapper;

import org.apache.ibatis.io.Resources;
import org.apache.ibatis.session.SqlSession;
import org.apache.ibatis.session.SqlSessionFactoryBuilder;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * JSON columns through the root mybatis-config.xml; ids "t1".."t3" and 1001 keep clear of
 * TestOne's and MyBatisTest0's.
 */
public class MyTypeHandleTest {
    /**
     * A new session per test; openSession() does not auto-commit, so every write needs commit()
     * before it persists.
     */
    SqlSession sqlSession;

    @Before
    public void init() throws IOException {
        sqlSession = new SqlSessionFactoryBuilder()
                .build(Resources.getResourceAsStream("mybatis-config.xml")).openSession();
    }

    @After
    public void close() {
        sqlSession.close();
    }

    private static Person newPerson(String id) {
        Person person = new Person();
        person.setId(id);
        person.setName("张三");
        JSONObject info = new JSONObject();
        info.put("sex", "男");
        info.put("birthday", "1999-12-12");
        person.setInfo(info);
        return person;
    }

    @Test
    public void personInfoReadsBack() {
        Person person = newPerson("t1");
        // insert returns the affected row count, so 1 means exactly one person row was written.
        assertEquals(1, sqlSession.insert("MyMapper.insert", person));
        sqlSession.commit();
        Person read = sqlSession.selectOne("MyMapper.selectPerson", "t1");
        // Checking single keys shows the info column was parsed back into a JSONObject, not left
        // as raw text.
        assertEquals("男", read.getInfo().getString("sex"));
        assertEquals("1999-12-12", read.getInfo().getString("birthday"));
    }

    @Test
    public void insertBatchWritesEveryPersonInOneStatement() {
        // Both persons go in one call, so a count of 2 shows the batch statement covered every
        // list element.
        assertEquals(2, sqlSession.insert("MyMapper.insertBatch", Arrays.asList(newPerson("t2"), newPerson("t3"))));
        sqlSession.commit();
    }

    @Test
    public void test0JsonReadsBack() {
        Test0Mapper mapper = sqlSession.getMapper(Test0Mapper.class);
        JSONObject json = new JSONObject();
        json.put("name", "张三_1001");
        mapper.insertTest0Entity(1001, json);
        sqlSession.commit();
        assertEquals("张三_1001", mapper.selectTest0Entity(1001).getJson().getString("name"));
    }

    @Test
    public void textThatIsNotJsonReadsAsNull() throws SQLException {
        try (Statement statement = sqlSession.getConnection().createStatement();
             ResultSet rs = statement.executeQuery("SELECT 'not json' AS json")) {
            rs.next();
            // The handler is called directly, bypassing any mapper, on a value that cannot be
            // parsed as JSON.
            assertNull(new MyTypeHandle().getResult(rs, "json"));
        }
    }
}
