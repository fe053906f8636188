/*
 * Runs one scenario through the IUserService bean of the full Spring Boot context: insert, find,
 * update, batch upsert, delete and list. Each check compares whole users with Lombok equals, so
 * the nested Context must survive every write and read. The steps share the user "s1" and must
 * stay in order, since each builds on the rows the previous one left.
 */
package com.zentatro.mybatis;

import com.zentatro.mybatis.model.Context;
import com.zentatro.mybatis.model.User;
import com.zentatro.mybatis.service.IUserService;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.junit4.SpringRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * IUserService through the Boot context; ids "s1" and "s2" keep clear of AppTest's.
 */
@RunWith(SpringRunner.class)
@SpringBootTest(classes = Application.class)
public class UserServiceTest {

    @Autowired
    private IUserService userService;

    private static User newUser(String userId) {
        User user = new User();
        user.setUserId(userId);
        user.setUserName("admin");
        user.setPassword("123");
        Context context = new Context();
        context.setProvince("province");
        context.setCity("city");
        context.setDistrict("district");
        user.setContext(context);
        return user;
    }

    @Test
    public void insertFindUpdateUpsertDelete() {
        User user = newUser("s1");
        assertEquals(1, userService.insert(user));
        assertEquals(user, userService.find("s1"));

        // A top-level field and a nested one both change, so update must rewrite the Context as
        // well.
        user.setUserName("renamed");
        user.getContext().setCity("other city");
        assertEquals(1, userService.update(user));
        assertEquals(user, userService.find("s1"));

        user.setPassword("456");
        User added = newUser("s2");
        // s1 already exists and s2 does not, so the one batch call must update one row and insert
        // the other.
        assertTrue(userService.insertOrUpdateByBatch(Arrays.asList(user, added)));
        assertEquals(user, userService.find("s1"));
        assertEquals(added, userService.find("s2"));

        assertEquals(1, userService.delete("s1"));
        assertNull(userService.find("s1"));
        // Only ids are checked, since the table may also hold rows written by other tests.
        List<String> userIds = userService.getAll().stream().map(User::getUserId).collect(Collectors.toList());
        assertTrue(userIds.contains("s2"));
        assertFalse(userIds.contains("s1"));
    }
}
