package cn.ps.cherry.tool.log.inf;

import cn.ps.cherry.tool.log.persist.GenerationType;

import javax.sql.DataSource;

/**
 * 类描述：数据储存
 * 
 * 类详细描述：数据储存
 */
public abstract class DataSourceStorage extends AbstractSourceStorage {

	/**
	 * 类描述：数据源
	 * 
	 * @return
	 */
	public abstract DataSource dataSource();

	/**
	 * 类描述：表名称
	 * 
	 * @return
	 */
	public abstract String tableName();

	/**
	 * 类描述：字段信息
	 * 
	 * @return
	 */
	public abstract String[] columns();

	/**
	 * 类描述：主键字段
	 * 
	 * @return
	 */
	public abstract String keyName();

	/**
	 * 类描述：标识字段获取方式
	 * 
	 * @return
	 */
	public abstract GenerationType generationType();
 

}
