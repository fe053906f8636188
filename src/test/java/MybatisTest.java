/*
 * JUnit tests against the pojo UserMapper, using a SqlSessionFactory built without Spring from the
 * same classpath XML as MybatisConfig. init runs before each test and opens a default session and
 * its mapper, and closeSession closes that session after each test. testBatch times 100 inserts
 * through a separate BATCH session, and test times one insert followed by a read.
 */
import com.zentatro.mapper.UserMapper;
import com.zentatro.pojo.Dept;
import com.zentatro.pojo.User;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import org.apache.ibatis.io.Resources;
import org.apache.ibatis.session.ExecutorType;
import org.apache.ibatis.session.SqlSession;
import org.apache.ibatis.session.SqlSessionFactory;
import org.apache.ibatis.session.SqlSessionFactoryBuilder;
import org.junit.After;
import org.junit.Before;
import org.junit.Ignore;
import org.junit.Test;

public class MybatisTest {
    UserMapper userMapper;
    SqlSession sqlSession;
    /**
     * init rebuilds all three fields before every test, so no two tests share a session.
     */
    SqlSessionFactory sqlSessionFactory;

    @Before
    public void init() throws IOException {
        sqlSessionFactory = new SqlSessionFactoryBuilder()
                .build(Resources.getResourceAsStream("mybatis/mybatis-config.xml"));
        sqlSession = sqlSessionFactory.openSession();
        userMapper = sqlSession.getMapper(UserMapper.class);
    }

    @After
    public void closeSession() {
        sqlSession.close();
    }

    @Test
    public void testBatch() {
        // BATCH executor with autocommit off: each insert call is queued, the queued inserts are
        // sent together, and nothing persists until commit.
        SqlSession batchSession = sqlSessionFactory.openSession(ExecutorType.BATCH, false);
        UserMapper batchSessionMapper = batchSession.getMapper(UserMapper.class);
        List<User> list = new ArrayList<>(100);
        for(int i = 0; i < 100; i++) {
            User user =
                    new User()
                    .setName(UUID.randomUUID().toString())
                    .setCreateTime(new Date())
                    .setAge(new Random().nextInt(20))
                    .setDept(new Dept().setName(UUID.randomUUID().toString()).setId(i))
                    .setSalary(new Random().nextDouble())
                    .setId(i);
            // Uses the same Date instance as the creation time, so both timestamps are equal.
            user.setUpdateTime(user.getCreateTime());
            list.add(user);
        }
        // The timing covers only queuing the 100 inserts and the commit, not building the list.
        long t1 = System.currentTimeMillis();
        list.forEach(item -> batchSessionMapper.insert(item));
        batchSession.commit();
        long t2 = System.currentTimeMillis();
        System.out.println("执行时间为" + (t2 - t1) + "ms");
        batchSession.close();
    }

    /**
     * Skipped by default because it writes a row with id 1, which testBatch writes too.
     */
    @Ignore
    @Test
    public void test(){
        Dept dept = new Dept().setId(1).setName("大数据一部");
        User user = new User().setAge(20).setDept(dept).setId(1).setSalary(3000d).setName("Tom").setCreateTime(new Date());
        user.setUpdateTime(user.getCreateTime());
        long t1 = System.currentTimeMillis();
        // On this default, non-batch session, insert returns the row count reported for the
        // statement, which is then printed.
        int rows = userMapper.insert(user);
        sqlSession.commit();
        long t2 = System.currentTimeMillis();
        System.out.println("数据插入");
        System.out.println("影响了" + rows + "行");
        System.out.println("执行时间为" + (t2 - t1) + "ms");
        System.out.println("-----------------");
        long t3 = System.currentTimeMillis();
        // Reads back the row with id 1 that was just inserted and committed.
        User one = userMapper.selectOne(1);
        long t4 = System.currentTimeMillis();
        System.out.println("结果为：" + one);
        System.out.println("执行时间为" + (t4 - t3) + "ms");
    }
}
