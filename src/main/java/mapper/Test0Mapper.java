package mapper;

import entity.Test0Entity;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.json.JSONObject;

/**
 * The json parameter is org.json's JSONObject, while the handler is typed for fastjson's
 * JSONObject.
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
