/*
 * Builds the MyBatis SqlSessionFactory as a Spring bean named sqlSessionFactory, after the method,
 * from the XML configuration on the classpath.
 */
package com.zentatro.config;

import java.io.IOException;

import org.apache.ibatis.io.Resources;
import org.apache.ibatis.session.SqlSessionFactory;
import org.apache.ibatis.session.SqlSessionFactoryBuilder;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class MybatisConfig {

    @Bean
    public SqlSessionFactory sqlSessionFactory() throws IOException {
        // Resources throws IOException when mybatis/mybatis-config.xml is not on the classpath,
        // which fails bean creation.
        return new SqlSessionFactoryBuilder().build(Resources.getResourceAsStream("mybatis/mybatis-config.xml"));
    }
}
