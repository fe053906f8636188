/*
 * Stores a User in a VARCHAR column as JSON text. Writing turns the object into a string through
 * ObjectMapperUtils.toJSON. Each of the three read paths fetches the column text and parses it
 * back into a User. BaseTypeHandler supplies the null handling around these methods, so only
 * non-null values reach the write path.
 */
package com.zentatro.config;

import com.zentatro.ObjectMapperUtils;
import com.zentatro.pojo.User;

import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.ibatis.type.BaseTypeHandler;
import org.apache.ibatis.type.JdbcType;
import org.apache.ibatis.type.MappedJdbcTypes;

//自定义TypeHandler
//类型处理器：User对象与数据库VARCHAR之间以Json字符串映射
@MappedJdbcTypes(JdbcType.VARCHAR)
public class UserHandler extends BaseTypeHandler<User> {


    @Override
    //设置非空参数
    public void setNonNullParameter(PreparedStatement ps, int i, User parameter, JdbcType jdbcType) throws SQLException {
        //转为Json,Json字符串
        String userJson = ObjectMapperUtils.toJSON(parameter);
        // The parameter index i comes from MyBatis and is 1-based, as JDBC requires.
        ps.setString(i, userJson);
    }

    @Override
    public User getNullableResult(ResultSet rs, String columnName) throws SQLException {
        String userJson = rs.getString(columnName);
        return ObjectMapperUtils.toObject(userJson,User.class);
    }

    @Override
    public User getNullableResult(ResultSet rs, int columnIndex) throws SQLException {
        String userJson = rs.getString(columnIndex);
        return ObjectMapperUtils.toObject(userJson,User.class);

    }

    @Override
    public User getNullableResult(CallableStatement cs, int columnIndex) throws SQLException {
        // Same conversion as the two ResultSet reads; only the lookup differs, here reading a
        // stored-procedure output parameter by position.
        String userString =  cs.getString(columnIndex);
        return ObjectMapperUtils.toObject(userString,User.class);
    }


}
