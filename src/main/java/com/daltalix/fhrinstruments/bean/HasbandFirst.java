package com.daltalix.fhrinstruments.bean;

/**
 * Unlike HasbandSecond this class is not Serializable, so Java serialization of it throws.
 */
public class HasbandFirst {
	
	// userId	int	用户id
	// name	String	名字
	// birthday	String	生日
	// bloodType	int	血型
	// countryId	int	国家id
	// countryName	String	国家名字
	// nationId	int	民族id
	// nationName	String	民族名字
	// educationId	int	教育id
	// educationName	String	教育名字
	// height	int	身高
	// weight	int	体重
	// idtype	int	证件类型
	// idno	String	证件号码
	// job	String	职业
	
	public int userId;
	/**
	 * Country, nation and education each come as an id plus a name; change both together.
	 */
	public String name;
	public String birthday;
	public int bloodType;
	public int countryId;
	public String countryName;
	public int nationId;
	public String nationName;
	public int educationId;
	public String educationName;
	public int height;
	public int weight;
	public int idtype;
	public String idno;
	public String job;
}
