/*
 * Maps fastjson JSONObject values to and from a string column for MyBatis. On writes,
 * setNonNullParameter serializes the object to JSON text and binds it with setString; on reads by
 * column name, the stored text is parsed back into an object. Reads by column index and
 * stored-procedure outputs return null.
 */
package com.bratetec.mybatiswork.handle;

import com.alibaba.fastjson.JSONObject;

import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.ibatis.type.BaseTypeHandler;
import org.apache.ibatis.type.JdbcType;

/**
 * 自定义json字符串适配器
 *
 */
public class MyTypeHandle extends BaseTypeHandler<JSONObject> {
    @Override
    public JSONObject getNullableResult(ResultSet rs, String columnName) throws SQLException {
        String infoJsonString = rs.getString(columnName);
        JSONObject infObject = null;
        // If the text cannot be parsed, the error is printed and null is returned instead of
        // failing the query.
        try {
            infObject = JSONObject.parseObject(infoJsonString);
        } catch (Exception e) {
            System.err.println("json串转json对象失败！");
        }
        return infObject;
    }

    @Override
    public JSONObject getNullableResult(CallableStatement callableStatement, int columnIndex) throws SQLException {
        return null;
    }

    @Override
    public void setNonNullParameter(PreparedStatement statement, int parameterIndex, JSONObject infoObject, JdbcType jdbcType) throws SQLException {
        // If serialization throws, setString is never called and the parameter is left unbound.
        try {
            String userInfoString = JSONObject.toJSONString(infoObject);
            statement.setString(parameterIndex, userInfoString);
        } catch (Exception e) {
            System.out.println("----对象转化字符串失败！----");
        }
    }

    @Override
    public JSONObject getNullableResult(ResultSet resultSet, int columnIndex) throws SQLException {
        return null;
    }
}
