package cn.ps.cherry.tool.log.utils;

/**
 * 类描述：日志存储方式
 */
public enum StorageEnum {

	/**
	 * 类描述：控制台
	 */
	CONSOLE,

	/**
	 * 类描述：文件
	 */
	FILE,

	/**
	 * 类描述：数据库
	 */
	DATABASE,

}
