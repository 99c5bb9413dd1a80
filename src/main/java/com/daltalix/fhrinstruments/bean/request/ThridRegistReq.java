/*
 * Third-party registration bean whose constructor passes a UserUpdata to RegistInfoReq.
 * setThirdInfo or the single setters fill the third-party fields, which Gson serializes with the
 * inherited ones under the fixed METHOD. Here user_type is a String, whereas ThridLoginReq and
 * UserBundle use an int.
 */
package com.daltalix.fhrinstruments.bean.request;

public class ThridRegistReq extends RegistInfoReq
{
    public String open_id;
    public String verified_code;
    public String nick_name;
    public String user_img;
    public String user_type;

    public static final String METHOD = "jumper.user.third.register";

    /**
     * Overwrites all five fields at once, including with null, which Gson then leaves out of the
     * JSON.
     */
    public void setThirdInfo(String open_id, String verified_code, String nick_name, String user_img, String user_type)
    {
        this.open_id = open_id;
        this.verified_code = verified_code;
        this.nick_name = nick_name;
        this.user_img = user_img;
        this.user_type = user_type;
    }

    public void setOpen_id(String open_id)
    {
        this.open_id = open_id;
    }

    public void setVerified_code(String verified_code)
    {
        this.verified_code = verified_code;
    }

    public void setNick_name(String nick_name)
    {
        this.nick_name = nick_name;
    }

    public void setUser_img(String user_img)
    {
        this.user_img = user_img;
    }

	public ThridRegistReq(UserUpdata updata) {
		super(updata);
	}

	@Override
	public String getMethod() {
		return METHOD;
	}
}
