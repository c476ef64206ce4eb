/*
 * Base for log storage targets, giving overridable defaults: UTF-8 as the write charset and a tab
 * as the field separator.
 */
package cn.ps.cherry.tool.log.inf;

import java.nio.charset.Charset;

/**
 * 类描述：存储方式
 * 
 * 类详细描述：存储方式
 */
public abstract class AbstractSourceStorage {

	private static final String SEPARTOR_CHAR = "\t";

	public final static String UTF_8 = "UTF-8";

	/**
	 * 类描述：编码
	 * @return
	 */
	public Charset writeCharset() {
 
		// Resolved by name on every call, not cached.
		return Charset.forName(UTF_8);

	}

	/**
	 * 类描述：分割字符
	 * 
	 * @return
	 */
	public String separtor() {
		return SEPARTOR_CHAR;
	}

}
