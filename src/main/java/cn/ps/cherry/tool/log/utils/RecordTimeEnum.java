package cn.ps.cherry.tool.log.utils;

/**
 * 类描述：日志记录时间点
 */
public enum RecordTimeEnum {

	/**
	 * 类描述：方法执行前
	 */
	BEFORE,

	/**
	 * 类描述：方法返回后
	 */
	AFTER,

}
