/*
 * Department data holder whose setters return this, so calls can be chained.
 */
package com.zentatro.pojo;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class Dept {
    private Integer id;
    private String name;
}
