/*
 * JUnit tests that run string-named statements of the MyMapper namespace on Person, using a
 * factory built from mybatis-config.xml at the classpath root. configMybatis runs before each test
 * and leaves a session with autocommit off, so every write test must commit. closeSession then
 * closes whatever session the field holds. batchInsert1 and batchInsert2 compare one statement
 * taking a whole list against 9,999 single inserts queued in a BATCH session.
 */
package com;

import cn.hutool.core.io.IoUtil;
import com.alibaba.fastjson.JSONObject;

import com.bratetec.mybatisHomework.entity.Person;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.ibatis.io.Resources;
import org.apache.ibatis.session.ExecutorType;
import org.apache.ibatis.session.SqlSession;
import org.apache.ibatis.session.SqlSessionFactory;
import org.apache.ibatis.session.SqlSessionFactoryBuilder;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class TestOne {

    private SqlSessionFactory sqlSessionFactory = null;
    private SqlSession sqlSession = null;

    @Before
    public void configMybatis() {
        String resource = "mybatis-config.xml";
        InputStream inputStream = null;
        try {
            inputStream = Resources.getResourceAsStream(resource);
            sqlSessionFactory = new SqlSessionFactoryBuilder().build(inputStream);
            // 获取sqlSession对象
            sqlSession = sqlSessionFactory.openSession(false);
        } catch (Exception e) {
            // A failure here stops the test with its cause, rather than leaving sqlSession null.
            throw new IllegalStateException(e);
        } finally {
            // The stream is needed only while the factory is built, so it is closed on both
            // success and failure.
            IoUtil.close(inputStream);
        }
    }

    @After
    public void closeSession() {
        IoUtil.close(sqlSession);
    }

    @Test
    public void selectTest () {
        // selectOne with parameter 2 returns null when no row matches and throws when more than
        // one does.
        Person person = sqlSession.selectOne("MyMapper.selectPerson", 2);
        System.out.println(person);
        // Closed here as well; closing it again in closeSession does nothing.
        sqlSession.close();
    }

    @Test
    public void insertTest () {
        //插入的数据
        Person person = new Person();
        person.setId("aaa");
        person.setName("张三");

        JSONObject userInfObject = new JSONObject();
        userInfObject.put("sex", "男");
        userInfObject.put("birthday", "1999-12-12");
        person.setInfo(userInfObject);

        int rows = sqlSession.insert("MyMapper.insert", person);
        // Autocommit is off, so without this commit the insert is not kept when the session
        // closes.
        sqlSession.commit();
        System.out.println("影响的行数:" + rows);
    }

    @Test
    public void batchInsert1 () {
        // The timer starts before the list is built, so object construction counts toward the
        // printed time.
        long begin = System.currentTimeMillis();
        List<Person> list = new ArrayList<>();
        // Running from 1 while below 10000 builds 9,999 persons with ids a1 to a9999, distinct
        // from the b ids used by batchInsert2.
        for (int i = 1; i < 10000; i++) {
            //插入的数据
            Person person = new Person();
            person.setId("a"+  i);
            person.setName("李四" + i);

            JSONObject userInfObject = new JSONObject();
            userInfObject.put("sex", "男");
            userInfObject.put("birthday", "1999-12-12");
            person.setInfo(userInfObject);
            list.add(person);
        }

        // The whole list is passed as the single parameter of the insertBatch statement.
        sqlSession.insert("MyMapper.insertBatch", list);
        sqlSession.commit();
        long end = System.currentTimeMillis();
        System.out.println("##############耗时：" + (end - begin) + " 毫秒" );
    }

    @Test
    public void batchInsert2 () {
        //设置为批量操作模式
        sqlSession.close();
        sqlSession = sqlSessionFactory.openSession(ExecutorType.BATCH, false);
        long begin = System.currentTimeMillis();
        for (int i = 1; i < 10000; i++) {
            //插入的数据
            Person person = new Person();
            person.setId("b"+  i);
            person.setName("王五" + i);

            JSONObject userInfObject = new JSONObject();
            userInfObject.put("sex", "男");
            userInfObject.put("birthday", "1999-12-12");
            person.setInfo(userInfObject);

            // The BATCH executor queues each call; the commit below sends all 9,999 inserts and
            // keeps them.
            sqlSession.insert("MyMapper.insert", person);
        }
        sqlSession.commit();
        long end = System.currentTimeMillis();
        System.out.println("##############耗时：" + (end - begin) + " 毫秒");
    }

}
