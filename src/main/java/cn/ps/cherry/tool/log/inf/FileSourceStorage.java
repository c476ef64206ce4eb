package cn.ps.cherry.tool.log.inf;

import java.io.OutputStream;

/**
 * 类描述：文件存储
 * 
 * 类详细描述：文件存储
 */
public abstract class FileSourceStorage extends AbstractSourceStorage {

	/**
	 * 类描述：输出源
	 * 
	 * @return
	 */
	public abstract OutputStream output();

}
