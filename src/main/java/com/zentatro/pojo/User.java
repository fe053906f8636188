/*
 * User data with a nested Dept and two timestamps; chained setters let a test build one in a
 * single expression.
 */
package com.zentatro.pojo;

import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class User {
    private Integer id;
    private String name;
    private Integer age;
    private Double salary;
    private Dept dept;
    private Date createTime;
    private Date updateTime;
}
