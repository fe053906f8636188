/*
 * Lombok-generated accessors expose an id, a name and a fastjson JSON object of further details.
 */
package com.bratetec.mybatisHomework.entity;

import com.alibaba.fastjson.JSONObject;

import lombok.Data;

@Data
public class Person {
    private String id;
    private String name;
    private JSONObject info;
}
