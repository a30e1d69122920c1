/*
 * Holds one Weibo user profile as a flat set of public fields, each paired with a getter and
 * setter named after it. Nothing is computed, checked or derived: every accessor reads or writes
 * exactly one field. Callers can use the fields directly or go through the accessors, and both
 * paths reach the same storage. Any filling of the object, whether by hand or by a
 * reflection-based mapper, works field by field in any order, because no field depends on another.
 */
package com.torsavio.freevpn.ui.source;

/**
 * The fields are public, so reading or writing them directly skips the accessors entirely. No
 * accessor adds logic, so both paths behave the same, and there is no locking around either.
 */
public class EntityWeiBoUserInfo {

    /**
     * Boolean fields start as false when never set, so a profile that was never filled reads the
     * same as one that says "no" for every flag.
     */
    public boolean allow_all_act_msg;  // 	是否允许所有人给我发私信，true：是，false：否。
    public boolean allow_all_comment; //	是否允许所有人对我的微博进行评论，true：是，false：否
    public String avatar_hd;	//用户头像地址（高清）
    public String avatar_large;	//用户头像地址（大图）
    /**
     * Int fields without a note keep their odd names as given. Like every int here they default to
     * 0, so a missing value and a real zero cannot be told apart.
     */
    public int bi_followers_count;
    public int block_app;
    public int block_word;
    public String city;	//用户所在城市
    public String created_at;	//用户创建（注册）时间
    public int credit_score;	//用户的信用积分
    public String description;	//用户个人描述
    public String domain; //	用户的个性化域名
    public int favourites_count;//	用户的收藏数
    public boolean follow_me;	//该用户是否关注当前登录用户，true：是，false：否
    public int followers_count;	//用户的粉丝数
    public boolean following;	//是否关注某用户，true：是，false：否。
    public int friends_count;	//用户的关注数
    public String gender;	//用户的性别
    public boolean geo_enabled;	//用户是否开启地理位置标识，true：是，false：否。
    /**
     * The id is held as a long and idstr holds the same user as text, but the two are separate
     * fields. Nothing keeps them in step, so a caller that sets one and not the other ends up with
     * an id of 0 beside a non-null idstr, or the reverse.
     */
    public long id;	//用户UID
    public String idstr;	//字符串型的用户UID
    public String lang;	//用户当前的语言版本
    public String location;	//用户所在地
    public int mbrank;	//会员等级
    public int mbtype;	//会员类型
    public String name;	//友好显示名称
    public int online_status;//	用户的在线状态
    public int pagefriends_count;
    public String profile_image_url;	//用户头像地址
    public String profile_url;	//用户的微博统一URL地址
    public String province;	//用户所在省级ID
    public int ptype;
    public String remark;	//用户备注信息
    public String screen_name;	//用户昵称
    public int star;
    public int statuses_count;	//用户的微博数
    public int urank;
    public String url;	//用户博客地址
    public int user_ability;
    public boolean verified;	//加V标示，是否微博认证用户
    public int verified_type;	//认证类型
    public String verified_reason;	//认证原因
    public String verified_reason_url;	//认证原因链接地址
    public String verified_trade;	//认证行业
    public String verified_source;	//认证申请的认证部门或个人
    public String verified_source_url;	//认证申请的认证部门或个人链接
    public String weihao;	//微号

    /**
     * Accessor names follow the Java Beans pattern built from the snake_case field names. Bean
     * introspection lowers the first letter after "get", so getAvatar_hd maps to the property
     * "avatar_hd". Renaming a field or its accessor therefore changes the property name any
     * bean-based binding sees.
     */
    public String getAvatar_hd() {
        return avatar_hd;
    }

    public String getAvatar_large() {
        return avatar_large;
    }

    public int getBi_followers_count() {
        return bi_followers_count;
    }

    public int getBlock_app() {
        return block_app;
    }

    public int getBlock_word() {
        return block_word;
    }

    public String getCity() {
        return city;
    }

    public String getCreated_at() {
        return created_at;
    }

    public int getCredit_score() {
        return credit_score;
    }

    public String getDescription() {
        return description;
    }

    public String getDomain() {
        return domain;
    }

    public int getFavourites_count() {
        return favourites_count;
    }

    public int getFollowers_count() {
        return followers_count;
    }

    public int getFriends_count() {
        return friends_count;
    }

    public String getGender() {
        return gender;
    }

    /**
     * Returns the numeric UID as a long, the width of the field itself.
     */
    public long getId() {
        return id;
    }

    /**
     * Returns the textual UID exactly as stored. It may be null even when getId is non-zero, since
     * the two are filled separately.
     */
    public String getIdstr() {
        return idstr;
    }

    public String getLang() {
        return lang;
    }

    public String getLocation() {
        return location;
    }

    public int getMbrank() {
        return mbrank;
    }

    public int getMbtype() {
        return mbtype;
    }

    public String getName() {
        return name;
    }

    public int getOnline_status() {
        return online_status;
    }

    public int getPagefriends_count() {
        return pagefriends_count;
    }

    public String getProfile_image_url() {
        return profile_image_url;
    }

    public String getProfile_url() {
        return profile_url;
    }

    public String getProvince() {
        return province;
    }

    public int getPtype() {
        return ptype;
    }

    public String getRemark() {
        return remark;
    }

    public String getScreen_name() {
        return screen_name;
    }

    public int getStar() {
        return star;
    }

    public int getStatuses_count() {
        return statuses_count;
    }

    public int getUrank() {
        return urank;
    }

    public String getUrl() {
        return url;
    }

    public int getUser_ability() {
        return user_ability;
    }

    public String getVerified_reason() {
        return verified_reason;
    }

    public String getVerified_reason_url() {
        return verified_reason_url;
    }

    public String getVerified_source() {
        return verified_source;
    }

    public String getVerified_source_url() {
        return verified_source_url;
    }

    public String getVerified_trade() {
        return verified_trade;
    }

    public int getVerified_type() {
        return verified_type;
    }

    public String getWeihao() {
        return weihao;
    }

    /**
     * Primitive boolean properties use the "is" prefix that the Java Beans convention allows. Bean
     * tools therefore read isAllow_all_act_msg as the property "allow_all_act_msg", matching the
     * field name.
     */
    public boolean isAllow_all_act_msg() {
        return allow_all_act_msg;
    }

    public boolean isAllow_all_comment() {
        return allow_all_comment;
    }

    public boolean isFollow_me() {
        return follow_me;
    }

    public boolean isFollowing() {
        return following;
    }

    public boolean isGeo_enabled() {
        return geo_enabled;
    }

    public boolean isVerified() {
        return verified;
    }

    /**
     * Setters assign the argument and nothing else. Null strings, empty strings and negative
     * counts are all stored as given, so any range check has to happen in the caller.
     */
    public void setAllow_all_act_msg(boolean allow_all_act_msg) {
        this.allow_all_act_msg = allow_all_act_msg;
    }

    public void setAllow_all_comment(boolean allow_all_comment) {
        this.allow_all_comment = allow_all_comment;
    }

    public void setAvatar_hd(String avatar_hd) {
        this.avatar_hd = avatar_hd;
    }

    public void setAvatar_large(String avatar_large) {
        this.avatar_large = avatar_large;
    }

    public void setBi_followers_count(int bi_followers_count) {
        this.bi_followers_count = bi_followers_count;
    }

    public void setBlock_app(int block_app) {
        this.block_app = block_app;
    }

    public void setBlock_word(int block_word) {
        this.block_word = block_word;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setCredit_score(int credit_score) {
        this.credit_score = credit_score;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setFavourites_count(int favourites_count) {
        this.favourites_count = favourites_count;
    }

    public void setFollow_me(boolean follow_me) {
        this.follow_me = follow_me;
    }

    public void setFollowers_count(int followers_count) {
        this.followers_count = followers_count;
    }

    public void setFollowing(boolean following) {
        this.following = following;
    }

    public void setFriends_count(int friends_count) {
        this.friends_count = friends_count;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGeo_enabled(boolean geo_enabled) {
        this.geo_enabled = geo_enabled;
    }

    /**
     * The int argument is widened to fill the long id field. idstr is not touched here, so callers
     * who need both forms must set both.
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * Stores the text UID without parsing it or comparing it to id. A value that disagrees with id
     * is kept as is.
     */
    public void setIdstr(String idstr) {
        this.idstr = idstr;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setMbrank(int mbrank) {
        this.mbrank = mbrank;
    }

    public void setMbtype(int mbtype) {
        this.mbtype = mbtype;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOnline_status(int online_status) {
        this.online_status = online_status;
    }

    public void setPagefriends_count(int pagefriends_count) {
        this.pagefriends_count = pagefriends_count;
    }

    public void setProfile_image_url(String profile_image_url) {
        this.profile_image_url = profile_image_url;
    }

    public void setProfile_url(String profile_url) {
        this.profile_url = profile_url;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setPtype(int ptype) {
        this.ptype = ptype;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setScreen_name(String screen_name) {
        this.screen_name = screen_name;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public void setStatuses_count(int statuses_count) {
        this.statuses_count = statuses_count;
    }

    public void setUrank(int urank) {
        this.urank = urank;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUser_ability(int user_ability) {
        this.user_ability = user_ability;
    }

    /**
     * Setting verified does not change verified_type, verified_reason or the other verification
     * strings. Turning it off leaves the old reason and source in place until they are set
     * separately.
     */
    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public void setVerified_reason(String verified_reason) {
        this.verified_reason = verified_reason;
    }

    public void setVerified_reason_url(String verified_reason_url) {
        this.verified_reason_url = verified_reason_url;
    }

    public void setVerified_source(String verified_source) {
        this.verified_source = verified_source;
    }

    public void setVerified_source_url(String verified_source_url) {
        this.verified_source_url = verified_source_url;
    }

    public void setVerified_trade(String verified_trade) {
        this.verified_trade = verified_trade;
    }

    /**
     * verified_type is a raw int stored without mapping to any named set of values. Its default of
     * 0 is indistinguishable from an explicitly stored 0.
     */
    public void setVerified_type(int verified_type) {
        this.verified_type = verified_type;
    }

    /**
     * The last setter follows the same rule as the others: a plain assignment with no check and no
     * effect on any other field.
     */
    public void setWeihao(String weihao) {
        this.weihao = weihao;
    }
}
