/*
 * Data holder pairing a numeric id with a fastjson JSON object.
 */
package entity;

import com.alibaba.fastjson.JSONObject;

import lombok.Data;

@Data
public class Test0Entity {
	private long id;
	private JSONObject json;
}
