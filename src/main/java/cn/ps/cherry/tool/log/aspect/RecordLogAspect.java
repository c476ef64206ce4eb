/*
 * Intercepts every method carrying @RecordLog, evaluates the annotation's SpEL expressions against
 * the call's arguments, and writes the resulting values to the console, to the FileSourceStorage
 * stream, or as a row inserted through the DataSourceStorage data source. The recordTime setting
 * decides whether the target runs before or after the values are written. Either way the target's
 * return value is passed back unchanged.
 */
package cn.ps.cherry.tool.log.aspect;

import cn.ps.cherry.tool.log.annotaion.RecordLog;
import cn.ps.cherry.tool.log.inf.DataSourceStorage;
import cn.ps.cherry.tool.log.inf.FileSourceStorage;
import cn.ps.cherry.tool.log.persist.GenerationType;
import cn.ps.cherry.tool.log.persist.annotion.RecordTable;
import cn.ps.cherry.tool.log.utils.RecordTimeEnum;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.reflect.MethodSignature;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.expression.MethodBasedEvaluationContext;
import org.springframework.core.DefaultParameterNameDiscoverer;
import org.springframework.expression.spel.standard.SpelExpressionParser;
import org.springframework.jdbc.core.simple.SimpleJdbcInsert;
import org.springframework.util.FileCopyUtils;
import org.springframework.util.StringUtils;

/**
 * 类描述：按 @RecordLog 记录日志
 */
@Aspect
public class RecordLogAspect {

	/**
	 * Optional bean; only the FILE branch reads it, so it needs to exist only when some method
	 * logs to a file.
	 */
	@Autowired(required = false)
	private FileSourceStorage fileStorage;

	@Autowired(required = false)
	private DataSourceStorage dataStorage;

	@Around("@annotation(recordLog)")
	public Object around(ProceedingJoinPoint point, RecordLog recordLog) throws Throwable {
		boolean before = recordLog.recordTime() == RecordTimeEnum.BEFORE;
		// With AFTER the target runs first, so if it throws, the exception escapes before anything
		// is written; with BEFORE the call is deferred to the return statement.
		Object result = before ? null : point.proceed();
		MethodSignature signature = (MethodSignature) point.getSignature();
		// Binds parameters by name so an expression such as #name resolves to that argument; there
		// is no root object.
		MethodBasedEvaluationContext context = new MethodBasedEvaluationContext(null, signature.getMethod(), point.getArgs(), new DefaultParameterNameDiscoverer());
		// Empty strings are not parsed and stay empty, so {"#name", ""} for argument "ann" yields
		// ["ann", ""].
		Object[] values = Arrays.stream(recordLog.value()).map(value -> value.isEmpty() ? "" : new SpelExpressionParser().parseExpression(value).getValue(context)).toArray();
		switch (recordLog.type()) {
		case FILE:
			FileCopyUtils.copy((StringUtils.arrayToDelimitedString(values, fileStorage.separtor()) + "\n").getBytes(fileStorage.writeCharset()), fileStorage.output());
			break;
		case DATABASE:
			RecordTable table = signature.getMethod().getAnnotation(RecordTable.class);
			Map<String, Object> row = new HashMap<>();
			for (int i = 0; i < values.length; i++) {
				// Value i goes to column i, so there must be at least as many columns as
				// expressions; a @RecordTable on the method takes precedence over the storage
				// bean.
				row.put(table == null ? dataStorage.columns()[i] : table.columns()[i].name(), values[i]);
			}
			// Only UUID gets a key generated here; any other type leaves the key column out of the
			// row.
			if ((table == null ? dataStorage.generationType() : table.generationType()) == GenerationType.UUID) {
				row.put(table == null ? dataStorage.keyName() : table.id(), UUID.randomUUID().toString());
			}
			// Only the keys placed in the row are named as insert columns.
			new SimpleJdbcInsert(dataStorage.dataSource()).withTableName(table == null ? dataStorage.tableName() : table.table().name()).usingColumns(row.keySet().toArray(new String[0])).execute(row);
			break;
		default:
			// The CONSOLE case, e.g. "UserService.login(..) [ann]".
			System.out.println(signature.toShortString() + " " + Arrays.toString(values));
		}
		return before ? point.proceed() : result;
	}

}
