/*
 * Maps a Context object to and from a VARCHAR column as JSON text using fastjson. The write path
 * serializes the object with JSONObject.toJSONString and binds the result as a string. Each read
 * path fetches the column text and parses it with parseObject into a Context. @MappedTypes and
 * @MappedJdbcTypes tell MyBatis which Java and JDBC types to register the handler for.
 */
package com.zentatro.mybatis.typeHandler;

import com.alibaba.fastjson.JSONObject;
import com.zentatro.mybatis.model.Context;

import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.ibatis.type.JdbcType;
import org.apache.ibatis.type.MappedJdbcTypes;
import org.apache.ibatis.type.MappedTypes;
import org.apache.ibatis.type.TypeHandler;

@MappedTypes(Context.class)
@MappedJdbcTypes(JdbcType.VARCHAR)
public class ContentTypeHandler implements TypeHandler<Context> {

    /**
     * Because this class implements TypeHandler directly rather than extending BaseTypeHandler,
     * these methods also receive null parameters and SQL NULL columns without any wrapping.
     */
    @Override
    public void setParameter(PreparedStatement preparedStatement, int i, Context context, JdbcType jdbcType) throws SQLException {
        String json = JSONObject.toJSONString(context);
        preparedStatement.setString(i, json);
    }

    @Override
    public Context getResult(ResultSet rs, String columnName) throws SQLException {
        String json = rs.getString(columnName);
        return JSONObject.parseObject(json, Context.class);
    }

    @Override
    public Context getResult(ResultSet rs, int columnIndex) throws SQLException {
        String json = rs.getString(columnIndex);
        return JSONObject.parseObject(json, Context.class);
    }

    @Override
    public Context getResult(CallableStatement cs, int columnIndex) throws SQLException {
        String json = cs.getString(columnIndex);
        return JSONObject.parseObject(json, Context.class);
    }
}
