/*
 * Spring Boot integration tests for the model User. test1 reads all users through the autowired
 * IUserService. test2 takes the sqlSessionFactory bean from a separate context that scans
 * com.zentatro.config. It then upserts three users in a BATCH session and reads one back in a
 * fresh session.
 */
package com.zentatro.mybatis;

import com.zentatro.mybatis.dao.IUserDao;
import com.zentatro.mybatis.model.Context;
import com.zentatro.mybatis.model.User;
import com.zentatro.mybatis.service.IUserService;

import java.util.ArrayList;
import java.util.List;

import org.apache.ibatis.session.ExecutorType;
import org.apache.ibatis.session.SqlSession;
import org.apache.ibatis.session.SqlSessionFactory;
import org.apache.ibatis.session.TransactionIsolationLevel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.test.context.junit4.SpringRunner;

import static org.junit.Assert.assertEquals;

@RunWith(SpringRunner.class)
@SpringBootTest(classes = Application.class)
public class AppTest {

    /**
     * Built once when the class loads, apart from the Spring Boot test context; scanning
     * com.zentatro.config registers MybatisConfig and with it the sqlSessionFactory bean.
     */
    private static final AnnotationConfigApplicationContext context =
        new AnnotationConfigApplicationContext("com.zentatro.config");
    
    @Autowired
    private IUserService userService;


    @Test
    public void test1() {
        List<User> users = userService.getAll();
        System.out.println(users);
    }

    @Test
    public void test2() {
        SqlSessionFactory sqlSessionFactory = context.getBean("sqlSessionFactory", SqlSessionFactory.class);
        // BATCH mode with READ_COMMITTED; autocommit is not requested, so the upsert is kept only
        // by the commit below.
        SqlSession sqlSession = sqlSessionFactory.openSession(ExecutorType.BATCH, TransactionIsolationLevel.READ_COMMITTED);
        IUserDao mapper = sqlSession.getMapper(IUserDao.class);

        List<User> users = new ArrayList<>();
        // Builds three users with ids "0" to "2" and names admin0 to admin2.
        for (int i = 0; i < 3; i++) {
            User user = new User();
            user.setUserId(String.valueOf(i));
            user.setUserName("admin" + i);
            user.setPassword("123");
            // Inside the loop this local variable shadows the static application context, so the
            // factory lookup above is the only place the static field is used.
            Context context = new Context();
            context.setCity("city");
            context.setProvince("province");
            context.setDistrict("district");
            user.setContext(context);
            users.add(user);
        }

        boolean isSuccess = mapper.insertOrUpdateByBatch(users);
        System.out.println(isSuccess);
        // Flush sends the queued statements; the commit keeps them and ends the transaction.
        sqlSession.flushStatements();
        sqlSession.commit();
        sqlSession.close();
        try (SqlSession readSession = sqlSessionFactory.openSession()) {
            // Compares against users.get(2) with User's equals, so the row with id "2" must read
            // back matching the object that was written.
            assertEquals(users.get(2), readSession.getMapper(IUserDao.class).find("2"));
        }
    }
}
