package com.zalmerix.exhibition.model.bean

/**
 * Every field is a non-null String, so numeric, date and flag values such as user_money, reg_time
 * and is_validated arrive as text and must be parsed by callers; a missing value cannot be
 * represented as null.
 */
data class UserInfoBean(
    var user_id:String,
    var openid:String,
    var aite_id:String,
    var country:String,
    var email:String,
    var user_name:String,
    var first_name:String,
    var sex:String,
    var birthday:String,
    var user_money:String,
    var frozen_money:String,
    var pay_points:String,
    var rank_points:String,
    var address_id:String,
    var reg_time:String,
    var last_login:String,
    var last_time:String,
    var last_ip:String,
    var visit_count:String,
    var user_rank:String,
    var mobile_phone:String,
    var is_validated:String,
    var parent_id:String,
    var is_open:String,
    var fax:String,
    var telephone:String,
    var address:String,
    var touxiang:String

)

/*user_name	用户名
mobile_phone	手机号
is_validated	是否验证
reg_time	注册时间
last_login	上次登录时间
parent_id	上级ID
is_open	是否开通
fax	传真
telephone	电话
address	地址
address_id	地址ID*/
