/*
 * A plain mutable data holder for one user's profile, device, registration, pricing and status
 * values, with a private field and a public getter and setter for each. No method reads or changes
 * any field other than its own, so the fields can be set in any order and nothing is checked,
 * parsed or derived here. Most values are kept as text, even ones that look numeric or flag-like,
 * so any conversion is up to the code that reads them. Five fields are typed as Object and three
 * as int; every other field is a String.
 */
package com.quatetia.entity;

/**
 * No constructor is declared, so Java supplies the public no-argument one, which reflection-based
 * binders need in order to create an instance before calling setters. equals and hashCode are not
 * overridden, so two instances holding identical values still compare unequal and hash apart.
 */
public class UserDetails {

	/**
	 * id and userid are separate, independent strings; nothing here keeps them in step or requires
	 * either one to be set.
	 */
	private String id;
	private String userid;
	/**
	 * Kept as a String with no parsing, so a value such as "0.5" or "abc" is stored alike and
	 * callers must parse and validate it themselves.
	 */
	private String ratio;
	private String inviter_userid;
	private String username;
	private String nickname;
	/**
	 * Looks like a flag but is a String, so "1", "true", "" and null are all possible values;
	 * callers must agree on the encoding, since no boolean conversion happens here.
	 */
	private String issetpwd;
	private String birthday;
	private String gender;
	private String headpho;
	private String checkheadpho;
	private String lastloginip;
	private String lastlogintime;
	private String udid;
	private String messagetoken;
	private String calltoken;
	private String imei;
	private String mac;
	private String imsi;
	private String platform;
	private String branchs;
	private String version;
	private String registerip;
	private String registertime;
	private String register_country_code;
	private String memotext;
	private String memosound;
	private String duration;
	private String area;
	private String client_id;
	private String channel_reg;
	private String channel;
	private String cmm_channel;
	private String comefrom;
	private String status;
	private String work;
	private String wc;
	/**
	 * Both prices are text, so comparing or adding them as strings would give lexical results,
	 * where "10" sorts before "9"; convert before doing arithmetic.
	 */
	private String soundprice;
	private String videoprice;
	private String usersig;
	private String bindmobile;
	private String bindweixin;
	private String bindqq;
	private String canvoice;
	private String canvideo;
	private String verify;
	private String choiceness;
	/**
	 * These is_-prefixed values are Strings, not booleans, so their accessors are plain getX/setX
	 * pairs rather than isX, and the underscore spellings carry through to the bean property
	 * names.
	 */
	private String is_machine_choiceness;
	private String is_manual_hot;
	private String is_machine_make_money;
	private String is_machine_message;
	private String is_machine_gift;
	private String is_machine_cdr;
	/**
	 * Typed as Object, so any value can be stored and the getter returns it unchanged; callers
	 * must check its runtime type before casting, or a ClassCastException will follow.
	 */
	private Object memomemotime;
	private String interest;
	private String height;
	private String videourl;
	private String checkviedourl;
	private String soundpricestatus;
	private String videopricestatus;
	private String smallheadpho;
	private String midleheadpho;
	private String canxxoo;
	private String married;
	private String face_score;
	private String face_value;
	private String is_checking_user;
	private String is_check_user;
	/**
	 * latitude and longitude are independent Object fields; setting one leaves the other
	 * untouched, so a coordinate pair can be half set, with the other side still null.
	 */
	private Object latitude;
	private Object longitude;
	private String location;
	private Object api_address;
	/**
	 * A primitive int, so an instance that was never set reads as 0, which cannot be told apart
	 * from an explicit 0.
	 */
	private int is_online;
	private Object lang;
	private String register_location;
	private String porn_level;
	/**
	 * Since this field is a String, getIsFollow is an ordinary getter, and JavaBeans introspection
	 * names the property "isFollow", keeping the "is" as part of the name.
	 */
	private String isFollow;
	/**
	 * Defaults to 0 when unset; it is stored as given and never worked out from birthday, so the
	 * two can disagree.
	 */
	private int age;
	/**
	 * Starts at 0 and has no increment method; a new count replaces the old one only through the
	 * setter.
	 */
	private int packet_view_num;
	private String packet_user_tag;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getRatio() {
		return ratio;
	}

	public void setRatio(String ratio) {
		this.ratio = ratio;
	}

	/**
	 * Under JavaBeans naming, this getter maps to the property "inviter_userid", because only the
	 * first letter after "get" is lower-cased; renaming the method changes the property name any
	 * reflection-based mapper sees.
	 */
	public String getInviter_userid() {
		return inviter_userid;
	}

	public void setInviter_userid(String inviter_userid) {
		this.inviter_userid = inviter_userid;
	}

	public String getUsername() {
		return username;
	}

	/**
	 * Like every setter here, it stores the reference it is given as is, including null or an
	 * empty string, with no trimming or checks.
	 */
	public void setUsername(String username) {
		this.username = username;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getIssetpwd() {
		return issetpwd;
	}

	public void setIssetpwd(String issetpwd) {
		this.issetpwd = issetpwd;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getHeadpho() {
		return headpho;
	}

	public void setHeadpho(String headpho) {
		this.headpho = headpho;
	}

	public String getCheckheadpho() {
		return checkheadpho;
	}

	public void setCheckheadpho(String checkheadpho) {
		this.checkheadpho = checkheadpho;
	}

	public String getLastloginip() {
		return lastloginip;
	}

	public void setLastloginip(String lastloginip) {
		this.lastloginip = lastloginip;
	}

	public String getLastlogintime() {
		return lastlogintime;
	}

	public void setLastlogintime(String lastlogintime) {
		this.lastlogintime = lastlogintime;
	}

	public String getUdid() {
		return udid;
	}

	public void setUdid(String udid) {
		this.udid = udid;
	}

	public String getMessagetoken() {
		return messagetoken;
	}

	public void setMessagetoken(String messagetoken) {
		this.messagetoken = messagetoken;
	}

	public String getCalltoken() {
		return calltoken;
	}

	public void setCalltoken(String calltoken) {
		this.calltoken = calltoken;
	}

	public String getImei() {
		return imei;
	}

	public void setImei(String imei) {
		this.imei = imei;
	}

	public String getMac() {
		return mac;
	}

	public void setMac(String mac) {
		this.mac = mac;
	}

	public String getImsi() {
		return imsi;
	}

	public void setImsi(String imsi) {
		this.imsi = imsi;
	}

	public String getPlatform() {
		return platform;
	}

	public void setPlatform(String platform) {
		this.platform = platform;
	}

	public String getBranchs() {
		return branchs;
	}

	public void setBranchs(String branchs) {
		this.branchs = branchs;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getRegisterip() {
		return registerip;
	}

	public void setRegisterip(String registerip) {
		this.registerip = registerip;
	}

	public String getRegistertime() {
		return registertime;
	}

	public void setRegistertime(String registertime) {
		this.registertime = registertime;
	}

	/**
	 * Maps to the property "register_country_code"; the value is kept without any check of format
	 * or length.
	 */
	public String getRegister_country_code() {
		return register_country_code;
	}

	public void setRegister_country_code(String register_country_code) {
		this.register_country_code = register_country_code;
	}

	public String getMemotext() {
		return memotext;
	}

	public void setMemotext(String memotext) {
		this.memotext = memotext;
	}

	public String getMemosound() {
		return memosound;
	}

	public void setMemosound(String memosound) {
		this.memosound = memosound;
	}

	public String getDuration() {
		return duration;
	}

	public void setDuration(String duration) {
		this.duration = duration;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public String getClient_id() {
		return client_id;
	}

	public void setClient_id(String client_id) {
		this.client_id = client_id;
	}

	public String getChannel_reg() {
		return channel_reg;
	}

	public void setChannel_reg(String channel_reg) {
		this.channel_reg = channel_reg;
	}

	public String getChannel() {
		return channel;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public String getCmm_channel() {
		return cmm_channel;
	}

	public void setCmm_channel(String cmm_channel) {
		this.cmm_channel = cmm_channel;
	}

	public String getComefrom() {
		return comefrom;
	}

	public void setComefrom(String comefrom) {
		this.comefrom = comefrom;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getWork() {
		return work;
	}

	public void setWork(String work) {
		this.work = work;
	}

	public String getWc() {
		return wc;
	}

	public void setWc(String wc) {
		this.wc = wc;
	}

	public String getSoundprice() {
		return soundprice;
	}

	public void setSoundprice(String soundprice) {
		this.soundprice = soundprice;
	}

	public String getVideoprice() {
		return videoprice;
	}

	public void setVideoprice(String videoprice) {
		this.videoprice = videoprice;
	}

	public String getUsersig() {
		return usersig;
	}

	public void setUsersig(String usersig) {
		this.usersig = usersig;
	}

	public String getBindmobile() {
		return bindmobile;
	}

	public void setBindmobile(String bindmobile) {
		this.bindmobile = bindmobile;
	}

	public String getBindweixin() {
		return bindweixin;
	}

	public void setBindweixin(String bindweixin) {
		this.bindweixin = bindweixin;
	}

	public String getBindqq() {
		return bindqq;
	}

	public void setBindqq(String bindqq) {
		this.bindqq = bindqq;
	}

	public String getCanvoice() {
		return canvoice;
	}

	public void setCanvoice(String canvoice) {
		this.canvoice = canvoice;
	}

	public String getCanvideo() {
		return canvideo;
	}

	public void setCanvideo(String canvideo) {
		this.canvideo = canvideo;
	}

	public String getVerify() {
		return verify;
	}

	public void setVerify(String verify) {
		this.verify = verify;
	}

	public String getChoiceness() {
		return choiceness;
	}

	public void setChoiceness(String choiceness) {
		this.choiceness = choiceness;
	}

	public String getIs_machine_choiceness() {
		return is_machine_choiceness;
	}

	public void setIs_machine_choiceness(String is_machine_choiceness) {
		this.is_machine_choiceness = is_machine_choiceness;
	}

	public String getIs_manual_hot() {
		return is_manual_hot;
	}

	public void setIs_manual_hot(String is_manual_hot) {
		this.is_manual_hot = is_manual_hot;
	}

	public String getIs_machine_make_money() {
		return is_machine_make_money;
	}

	public void setIs_machine_make_money(String is_machine_make_money) {
		this.is_machine_make_money = is_machine_make_money;
	}

	public String getIs_machine_message() {
		return is_machine_message;
	}

	public void setIs_machine_message(String is_machine_message) {
		this.is_machine_message = is_machine_message;
	}

	public String getIs_machine_gift() {
		return is_machine_gift;
	}

	public void setIs_machine_gift(String is_machine_gift) {
		this.is_machine_gift = is_machine_gift;
	}

	public String getIs_machine_cdr() {
		return is_machine_cdr;
	}

	public void setIs_machine_cdr(String is_machine_cdr) {
		this.is_machine_cdr = is_machine_cdr;
	}

	/**
	 * Returns whatever object was last set, or null by default; no copy is made, so a mutable
	 * object stored here can be changed by whoever else holds it.
	 */
	public Object getMemomemotime() {
		return memomemotime;
	}

	public void setMemomemotime(Object memomemotime) {
		this.memomemotime = memomemotime;
	}

	public String getInterest() {
		return interest;
	}

	public void setInterest(String interest) {
		this.interest = interest;
	}

	public String getHeight() {
		return height;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	public String getVideourl() {
		return videourl;
	}

	public void setVideourl(String videourl) {
		this.videourl = videourl;
	}

	public String getCheckviedourl() {
		return checkviedourl;
	}

	public void setCheckviedourl(String checkviedourl) {
		this.checkviedourl = checkviedourl;
	}

	public String getSoundpricestatus() {
		return soundpricestatus;
	}

	public void setSoundpricestatus(String soundpricestatus) {
		this.soundpricestatus = soundpricestatus;
	}

	public String getVideopricestatus() {
		return videopricestatus;
	}

	public void setVideopricestatus(String videopricestatus) {
		this.videopricestatus = videopricestatus;
	}

	public String getSmallheadpho() {
		return smallheadpho;
	}

	public void setSmallheadpho(String smallheadpho) {
		this.smallheadpho = smallheadpho;
	}

	public String getMidleheadpho() {
		return midleheadpho;
	}

	public void setMidleheadpho(String midleheadpho) {
		this.midleheadpho = midleheadpho;
	}

	public String getCanxxoo() {
		return canxxoo;
	}

	public void setCanxxoo(String canxxoo) {
		this.canxxoo = canxxoo;
	}

	public String getMarried() {
		return married;
	}

	public void setMarried(String married) {
		this.married = married;
	}

	public String getFace_score() {
		return face_score;
	}

	public void setFace_score(String face_score) {
		this.face_score = face_score;
	}

	public String getFace_value() {
		return face_value;
	}

	public void setFace_value(String face_value) {
		this.face_value = face_value;
	}

	public String getIs_checking_user() {
		return is_checking_user;
	}

	public void setIs_checking_user(String is_checking_user) {
		this.is_checking_user = is_checking_user;
	}

	public String getIs_check_user() {
		return is_check_user;
	}

	public void setIs_check_user(String is_check_user) {
		this.is_check_user = is_check_user;
	}

	/**
	 * The Object type lets the same field hold, say, a Double or a String; readers must handle
	 * both, because nothing here converts between them.
	 */
	public Object getLatitude() {
		return latitude;
	}

	public void setLatitude(Object latitude) {
		this.latitude = latitude;
	}

	public Object getLongitude() {
		return longitude;
	}

	public void setLongitude(Object longitude) {
		this.longitude = longitude;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public Object getApi_address() {
		return api_address;
	}

	public void setApi_address(Object api_address) {
		this.api_address = api_address;
	}

	/**
	 * Returns the raw int, 0 when never set; other values pass through unchanged, since the setter
	 * does not limit the range.
	 */
	public int getIs_online() {
		return is_online;
	}

	public void setIs_online(int is_online) {
		this.is_online = is_online;
	}

	public Object getLang() {
		return lang;
	}

	public void setLang(Object lang) {
		this.lang = lang;
	}

	public String getRegister_location() {
		return register_location;
	}

	public void setRegister_location(String register_location) {
		this.register_location = register_location;
	}

	public String getPorn_level() {
		return porn_level;
	}

	public void setPorn_level(String porn_level) {
		this.porn_level = porn_level;
	}

	/**
	 * Returns the String as stored; it is not converted to a boolean, so a check like "is
	 * following" must compare against whatever encoding the writer used.
	 */
	public String getIsFollow() {
		return isFollow;
	}

	public void setIsFollow(String isFollow) {
		this.isFollow = isFollow;
	}

	public int getAge() {
		return age;
	}

	/**
	 * Any int is accepted, including negative values; no range is enforced, so a maintainer who
	 * adds validation must also handle callers that now rely on storing arbitrary values.
	 */
	public void setAge(int age) {
		this.age = age;
	}

	public int getPacket_view_num() {
		return packet_view_num;
	}

	/**
	 * The count is overwritten rather than added to, so two writers that each read, add one and
	 * set the value can lose an update; this class has no synchronization.
	 */
	public void setPacket_view_num(int packet_view_num) {
		this.packet_view_num = packet_view_num;
	}

	public String getPacket_user_tag() {
		return packet_user_tag;
	}

	/**
	 * As with the other String fields, a null here stays null until it is set again; readers
	 * should expect null for any String or Object field on a fresh instance.
	 */
	public void setPacket_user_tag(String packet_user_tag) {
		this.packet_user_tag = packet_user_tag;
	}
}
