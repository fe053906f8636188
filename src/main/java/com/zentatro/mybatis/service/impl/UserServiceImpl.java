/*
 * Implements IUserService by passing each call straight to the injected IUserDao and returning its
 * result unchanged. It adds no checks, transaction annotations or conversion of its own, so the
 * counts and the batch flag callers see are exactly what the mapper reports.
 */
package com.zentatro.mybatis.service.impl;

import com.zentatro.mybatis.dao.IUserDao;
import com.zentatro.mybatis.model.User;
import com.zentatro.mybatis.service.IUserService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class UserServiceImpl implements IUserService {
    @Autowired
    private IUserDao userDao;

    @Override
    public List<User> getAll() {
        return userDao.getAll();
    }

    @Override
    public int insert(User user) {
        return userDao.insert(user);
    }

    @Override
    public int delete(String userId) {
        return userDao.delete(userId);
    }

    @Override
    public int update(User user) {
        return userDao.update(user);
    }

    @Override
    public User find(String userId) {
        return userDao.find(userId);
    }

    @Override
    public boolean insertOrUpdateByBatch(List<User> users) {
        return userDao.insertOrUpdateByBatch(users);
    }
}
