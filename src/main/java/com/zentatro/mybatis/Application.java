/*
 * Starts the Spring Boot application and registers each MyBatis mapper interface found in the
 * com.zentatro.mybatis.dao package as a bean.
 */
package com.zentatro.mybatis;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
@MapperScan("com.zentatro.mybatis.dao")
public class Application {
    public static void main(String[] args) {
        SpringApplication.run(Application.class, args);
    }
}
