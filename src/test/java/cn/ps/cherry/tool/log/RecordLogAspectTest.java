/*
 * Boots a Spring context that registers the aspect, a file storage backed by an in-memory byte
 * stream, a database storage bound to the context's DataSource, and a service whose methods cover
 * each storage type. Each test calls the service through its proxy. It then checks the captured
 * console text, the bytes written to the stream, or the rows read back with JdbcTemplate.
 */
package cn.ps.cherry.tool.log;

import static org.assertj.core.api.Assertions.assertThat;
import static org.junit.jupiter.api.Assertions.assertThrows;

import cn.ps.cherry.tool.log.annotaion.RecordLog;
import cn.ps.cherry.tool.log.aspect.RecordLogAspect;
import cn.ps.cherry.tool.log.inf.DataSourceStorage;
import cn.ps.cherry.tool.log.inf.FileSourceStorage;
import cn.ps.cherry.tool.log.persist.GenerationType;
import cn.ps.cherry.tool.log.persist.annotion.RecordTable;
import cn.ps.cherry.tool.log.utils.RecordTimeEnum;
import cn.ps.cherry.tool.log.utils.StorageEnum;

import java.io.ByteArrayOutputStream;

import javax.persistence.Column;
import javax.persistence.Table;
import javax.sql.DataSource;

import lombok.Getter;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.context.annotation.Import;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Component;
import org.springframework.util.Assert;

/**
 * 类描述：用法示例
 */
@SpringBootApplication
@Import(RecordLogAspect.class)
@SpringBootTest
@ExtendWith(OutputCaptureExtension.class)
class RecordLogAspectTest {

	@Component
	@Getter
	static class LogFile extends FileSourceStorage {
		/**
		 * Kept in memory so the file test can read back exactly what the aspect wrote.
		 */
		private ByteArrayOutputStream output = new ByteArrayOutputStream();
	}

	@Component
	@Getter
	static class LoginLog extends DataSourceStorage {
		@Autowired
		private DataSource dataSource;
		private String tableName = "log";
		private String[] columns = {"name"};
		private String keyName = "id";
		private GenerationType generationType = GenerationType.UUID;
	}

	@Component
	static class UserService {
		/**
		 * No type or time is given; the console test shows this call being logged to the console.
		 */
		@RecordLog("#name")
		public void login(String name) {
		}

		/**
		 * Records after the call, so the empty name that fails Assert.hasText writes nothing; the
		 * second, empty expression produces an empty field.
		 */
		@RecordLog(value = {"#name", ""}, type = StorageEnum.FILE, recordTime = RecordTimeEnum.AFTER)
		public void save(String name) {
			Assert.hasText(name, "name");
		}

		@RecordLog(value = "#name", type = StorageEnum.DATABASE)
		public void register(String name) {
		}

		@RecordLog(value = {"#name", "#age"}, type = StorageEnum.DATABASE)
		@RecordTable(table = @Table(name = "audit"), columns = {@Column(name = "name"), @Column(name = "age")}, id = "id", generationType = GenerationType.IDENTITY)
		public void audit(String name, int age) {
		}
	}

	@Autowired
	UserService userService;

	@Autowired
	LogFile logFile;

	@Autowired
	JdbcTemplate jdbcTemplate;

	@Test
	void console(CapturedOutput output) {
		userService.login("ann");
		assertThat(output).contains("UserService.login(..) [ann]");
	}

	@Test
	void file() {
		userService.save("ann");
		// Only the first call's values appear in the output.
		assertThrows(IllegalArgumentException.class, () -> userService.save(""));
		// The two fields "ann" and "" are joined by the separator and followed by a newline; the
		// expected text shows the separator as a tab.
		assertThat(logFile.output()).hasToString("ann\t\n");
	}

	@Test
	void database() {
		userService.register("ann");
		userService.audit("bob", 30);
		// The 36 characters match the string form of a random UUID.
		assertThat(jdbcTemplate.queryForMap("select * from log").toString()).matches("\\{ID=.{36}, NAME=ann}");
		// ID=1 is assigned by the database, since the aspect left the key out of the insert.
		assertThat(jdbcTemplate.queryForMap("select * from audit")).hasToString("{ID=1, NAME=bob, AGE=30}");
	}

}
