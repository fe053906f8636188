/*
 * Builds a session factory from mybatis-config.xml and opens a batching session without
 * autocommit. It then inserts 1000 rows, each holding JSON like {"name":"张三_7"}, and prints the
 * elapsed milliseconds. Finally it reads row 1 back and prints its name field.
 */
package test;

import com.alibaba.fastjson.JSONObject;

import entity.Test0Entity;

import java.io.InputStream;
import java.util.Date;

import mapper.Test0Mapper;

import org.apache.ibatis.io.Resources;
import org.apache.ibatis.session.ExecutorType;
import org.apache.ibatis.session.SqlSession;
import org.apache.ibatis.session.SqlSessionFactory;
import org.apache.ibatis.session.SqlSessionFactoryBuilder;
import org.apache.tomcat.util.http.fileupload.IOUtils;

public class MyBatisTest0 {
	public static void main(String[] args) {
		String resource = "mybatis-config.xml";
		InputStream inputStream = null;
		SqlSession session = null;

		try {
			inputStream = Resources.getResourceAsStream(resource);
			SqlSessionFactory sqlSessionFactory = new SqlSessionFactoryBuilder().build(inputStream);
			// BATCH queues each insert until a flush; false means rows are saved only on commit.
			session = sqlSessionFactory.openSession(ExecutorType.BATCH, false);
			Test0Mapper mapper = session.getMapper(Test0Mapper.class);
			Date start = new Date();
			for (int i = 1; i <= 1000; ++i) {
				JSONObject json = new JSONObject();
				json.put("name", "张三_" + i);
				mapper.insertTest0Entity(i, json);
				// The queue is sent and committed at i = 100, 200, … 1000, giving ten batches.
				if (i% 100 == 0) {
					session.flushStatements();
					session.commit();
				}

			}
			// Commits any rows left over when the loop count is not a multiple of 100.
			session.commit();
			Date end = new Date();
			System.out.println(end.getTime() - start.getTime());

			// Row 1 was committed with the first batch.
			Test0Entity test0 = mapper.selectTest0Entity(1);
			System.out.println(test0.getId() + ": " + test0.getJson().getString("name"));
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// closeQuietly skips nulls and ignores close errors, so cleanup still runs when setup
			// failed early.
			IOUtils.closeQuietly(inputStream);
			IOUtils.closeQuietly(session);
		}
	}
}
