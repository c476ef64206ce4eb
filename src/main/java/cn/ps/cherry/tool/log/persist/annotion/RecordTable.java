/*
 * Runtime method annotation describing how a logged record maps to a database table: the JPA table
 * and columns, the key column name, and how the key is generated, AUTO unless set.
 */
package cn.ps.cherry.tool.log.persist.annotion;

import cn.ps.cherry.tool.log.persist.GenerationType;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * 类描述：描述如何持久到数据库
 * 
 * 类详细描述：描述如何持久到数据库
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface RecordTable {
	
	/**
	 * Required, like columns and id; only generationType has a default.
	 */
	Table table();
	
	Column[] columns();

	/**
	 * 主键代码
	 * 
	 * @return
	 */
	String id();

	/**
	 * 主键获取方式
	 * 
	 * @return
	 */
	GenerationType generationType() default GenerationType.AUTO;
}
