package cn.ps.cherry.tool.log.annotaion;

import cn.ps.cherry.tool.log.utils.RecordTimeEnum;
import cn.ps.cherry.tool.log.utils.StorageEnum;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 类描述：标记需要记录日志的方法注解，配置项有日志存储方式，日志记录的时间点
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface RecordLog {
	
	/**
	 * 表达式参数
	 * @return
	 */
	String[] value() default {""};
	
	/**
	 * 存储方式
	 * @return
	 */
	StorageEnum type() default StorageEnum.CONSOLE;
	
	/**
	 * 记录时间点
	 * @return
	 */
	RecordTimeEnum recordTime() default RecordTimeEnum.BEFORE;


}
