package cn.ps.cherry.tool.log.persist;

/**
 * 类描述：主键获取枚举
 * 
 * 类详细描述：主键获取枚举
 */
public enum GenerationType {

	/**
	 * 类描述：数据库自增长
	 */
	IDENTITY,

	/**
	 * 类描述：UUID
	 */
	UUID,

	/**
	 * 类描述：自动
	 */
	AUTO,

}
