/*
 * Lombok data holder for a user's id, name, password and nested Context.
 */
package com.zentatro.mybatis.model;

import lombok.Data;

@Data
public class User {
    private String userId;
    private String userName;
    private String password;
    private Context context;
}
