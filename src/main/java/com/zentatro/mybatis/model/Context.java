/*
 * Lombok data holder for a province, city and district, nested in User.
 */
package com.zentatro.mybatis.model;

import lombok.Data;

@Data
public class Context {
    private String province;
    private String city;
    private String district;
}
