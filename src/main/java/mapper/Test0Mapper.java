package mapper;

import com.alibaba.fastjson.JSONObject;

import entity.Test0Entity;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * The json parameter is fastjson's JSONObject, the type MyTypeHandle is registered for.
 */
public interface Test0Mapper {
	@Select("SELECT * FROM TEST0 WHERE id = #{id}")
	Test0Entity selectTest0Entity(long id);
	
	/**
	 * The insert lists no columns, so values bind by table column order: id first, then json.
	 */
	@Insert("INSERT INTO TEST0 VALUES(#{id}, #{json})")
	int insertTest0Entity(@Param("id") long id, @Param("json") JSONObject json);
}
