/*
 * A bottom-sheet login dialog that signs a user in either with a mobile number plus SMS
 * verification code or with a username and password, switching between the two forms in place.
 * Both login paths first fetch a server time value `t`, then post credentials built from it. The
 * password path adds a salt request in between and chains three nested async calls. On success,
 * the returned token and profile are saved to SharedPreferences and handed to MainActivity before
 * the dialog dismisses. The resend countdown for the code button lives in
 * `AudienceActivity.mSecond`, so the host activity must be an AudienceActivity; a one-second Timer
 * decrements it.
 */
package com.zalmerix.exhibition.view.widget

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment

import com.zalmerix.exhibition.R
import com.zalmerix.exhibition.model.bean.LoginBean
import com.zalmerix.exhibition.model.bean.ObjEvent
import com.zalmerix.exhibition.model.bean.SendCodeBean
import com.zalmerix.exhibition.model.bean.ServerTimeBean
import com.zalmerix.exhibition.model.global.Api
import com.zalmerix.exhibition.view.activity.MainActivity
import com.zalmerix.exhibition.view.activity.pushlive.AudienceActivity
import com.zalmerix.exhibition.view.activity.pushlive.GoodsActivity
import com.zalmerix.exhibition.viewmodel.liveroom.roomutil.http.HttpResponse
import com.zalmerix.exhibition.viewmodel.liveroom.roomutil.http.OkHttpUtil
import com.zalmerix.exhibition.viewmodel.utils.AnimationUtils
import com.zalmerix.exhibition.viewmodel.utils.FinishActivityManager
import com.zalmerix.exhibition.viewmodel.utils.HttpErrorUtils
import com.zalmerix.exhibition.viewmodel.utils.MD5Utils
import com.zalmerix.exhibition.viewmodel.utils.SharedPreferencesUtils
import com.zalmerix.exhibition.viewmodel.utils.ToastUtils
import com.zalmerix.exhibition.viewmodel.utils.Utils

import java.util.IdentityHashMap
import java.util.Timer
import java.util.TimerTask

import okhttp3.Request

import org.greenrobot.eventbus.EventBus

/**
 * 登录界面的dialog
 */
class BottomLoginDialog : DialogFragment(), View.OnClickListener,
    BottomInternationalCodeDialog.OnInternationalCode {

    private val TAG = BottomLoginDialog::class.java.simpleName
    /**
     * Created on first use and reused afterwards, so repeated taps on the country-code views show
     * the same picker instance.
     */
    private var bottomInternationalCodeDialog: BottomInternationalCodeDialog? = null

    /**
     * Returns a fresh instance and reads no state from the receiver, so any instance can serve as
     * the factory.
     */
    fun newInstance(): BottomLoginDialog {
        return BottomLoginDialog()
    }

    /**
     * Window attributes are applied here rather than in onCreateView because the dialog's window
     * is only fully set up by onStart.
     */
    override fun onStart() {
        super.onStart()
        //设置宽度为屏宽、靠近屏幕底部。
        val wlp = dialog!!.window!!.attributes
        // Anchors the sheet to the screen bottom; with MATCH_PARENT width and WRAP_CONTENT height
        // it spans the screen and grows only to the layout's height.
        wlp.gravity = Gravity.BOTTOM
        val metrics = DisplayMetrics()
        activity!!.windowManager.defaultDisplay.getMetrics(metrics)
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT
        wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        val window = dialog!!.window
        window!!.attributes = wlp
        // A transparent window background lets the layout's own background and corners show
        // instead of the default dialog frame.
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        //设置触摸屏幕消失
        dialog!!.setCanceledOnTouchOutside(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Runs before this method returns the content view, which is the point by which a window
        // feature has to be requested.
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val view: View = inflater.inflate(R.layout.dialog_login, container, false)
        AnimationUtils.slideToUp(view)
        initView(view)
        // The touch listener goes on the dialog's decor view, which already exists here because
        // `dialog` has been created by this stage.
        initSoftInputListener()
        return view
    }

    /**
     * Wires the agreement links and every clickable view to this fragment's onClick. If the
     * activity's countdown is mid-run, it resumes the timer so a reopened dialog keeps the
     * disabled "try again" state.
     */
    internal fun initView(view: View) {
        setLoginMainAgreement(
            activity,
            view.findViewById(R.id.tv_do_not_have_an_account),
            object : View.OnClickListener {
                override fun onClick(v: View) {
                    val intent = Intent(context, GoodsActivity::class.java)
                    intent.putExtra(
                        "GOODS_H5_URL",
                        "https://portal.example/userAgreement"
                    )
                    // Both agreement links open the same web-page activity and differ only in the
                    // URL extra.
                    startActivity(intent)
                }
            },
            object : View.OnClickListener {
                override fun onClick(v: View) {
                    val intent = Intent(context, GoodsActivity::class.java)
                    intent.putExtra(
                        "GOODS_H5_URL",
                        "https://portal.example/privacyPolicyAndroid"
                    )
                    startActivity(intent)
                }
            })
        view.findViewById<ImageView>(R.id.iv_sign_in_close).setOnClickListener(this)
        view.findViewById<TextView>(R.id.tv_sign_in_way).setOnClickListener(this)
        view.findViewById<TextView>(R.id.tv_register_international_code)
            .setOnClickListener(this)
        view.findViewById<TextView>(R.id.tv_get_captcha).setOnClickListener(this)
        view.findViewById<TextView>(R.id.tv_sign_in).setOnClickListener(this)
        view.findViewById<ImageView>(R.id.iv_password_visible).setOnClickListener(this)
        view.findViewById<TextView>(R.id.tv_password_login).setOnClickListener(this)
        tv_get_captcha = view.findViewById(R.id.tv_get_captcha)
        // Stores the captcha button in a field because startTimer and the timer task update its
        // text and selected state later, outside this method.
        tv_get_captcha?.setOnClickListener(this)
        // `mSecond` is 60 when idle. Any other value means a countdown from an earlier dialog is
        // still running; for example, a dialog reopened at 42 shows "42…" and keeps counting.
        if ((activity as AudienceActivity).mSecond != 60) {
            startTimer()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Hides the keyboard before dismissing so it does not stay up over the activity once
            // the dialog is gone.
            R.id.iv_sign_in_close -> {
                //关闭当前Dialog
                val imm =
                    activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(
                    dialog?.currentFocus?.windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS
                )
                dismiss()
            }
            R.id.tv_register_international_code,
            R.id.tv_sign_in_way -> {
                if (bottomInternationalCodeDialog != null) {
                    val supportFragmentManager = activity?.supportFragmentManager
                    if (supportFragmentManager != null) {
                        bottomInternationalCodeDialog?.show(supportFragmentManager, TAG)
                    }
                } else {
                    bottomInternationalCodeDialog = BottomInternationalCodeDialog().newInstance()
                    val supportFragmentManager = activity?.supportFragmentManager
                    if (supportFragmentManager != null) {
                        bottomInternationalCodeDialog?.show(supportFragmentManager, TAG)
                    }
                }
                // The callback is set again after every show, so the picker always reports back to
                // this dialog.
                bottomInternationalCodeDialog?.setOnInternationalCode(this)
            }
            R.id.tv_sign_in -> {
                // The visible form decides the login mode: the code form means verification-code
                // login, and anything else means password login.
                if (requireView().findViewById<ConstraintLayout>(R.id.cl_sign_in_code).visibility == View.VISIBLE) {
                    //验证码登录
                    signInCode()
                } else {
                    //账号密码登录
                    signInPassword()
                }
            }
            R.id.iv_password_visible -> {
                //点击图标时切换密码可视化状态
                requireView().findViewById<ImageView>(R.id.iv_password_visible).isSelected =
                    !requireView().findViewById<ImageView>(R.id.iv_password_visible).isSelected
                if (requireView().findViewById<ImageView>(R.id.iv_password_visible).isSelected) {
                    //显示密码
                    requireView().findViewById<EditText>(R.id.et_password).transformationMethod =
                        HideReturnsTransformationMethod.getInstance()
                } else {
                    //隐藏密码
                    requireView().findViewById<EditText>(R.id.et_password).transformationMethod =
                        PasswordTransformationMethod.getInstance()
                }
                // Swapping the transformation method can move the cursor, so it is placed at the
                // length of the trimmed text, which is the end unless there are trailing spaces.
                requireView().findViewById<EditText>(R.id.et_password)
                    .setSelection(requireView().findViewById<EditText>(R.id.et_password).text.toString().trim().length)
            }
            // The toggle label always names the other mode, so it reads "code sign in" while the
            // password form is shown, and the reverse.
            R.id.tv_password_login -> {
                //账号密码登录切换
                if (requireView().findViewById<ConstraintLayout>(R.id.cl_sign_in_code).visibility == View.VISIBLE) {
                    requireView().findViewById<ConstraintLayout>(R.id.cl_sign_in_code).visibility =
                        View.GONE
                    requireView().findViewById<ConstraintLayout>(R.id.cl_sign_in_password).visibility =
                        View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tv_password_login).text = resources.getString(R.string.code_sign_in)
                } else {
                    requireView().findViewById<ConstraintLayout>(R.id.cl_sign_in_password).visibility =
                        View.GONE
                    requireView().findViewById<ConstraintLayout>(R.id.cl_sign_in_code).visibility =
                        View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tv_password_login).text = resources.getString(R.string.password_login)
                }
            }
            R.id.tv_get_captcha -> {
                // A selected button means a countdown is running, so taps are ignored until the
                // timer task clears the flag.
                if (!tv_get_captcha?.isSelected!!) {
                    sendCode()
                }
            }
        }
    }

    /**
     * Both are null when no countdown is scheduled; startTimer checks the timer to avoid
     * scheduling a second one.
     */
    var mBroadcastTimer: Timer? = null
    var mBroadcastTimerTask: BroadcastTimerTask? = null
    var tv_get_captcha: TextView? = null

    /**
     * 点击发送验证码
     */
    private fun sendCode() {
        // The phone format is checked only for the +86 code; numbers under any other code go
        // straight to the request without a format check.
        val internationalCode =
            requireView().findViewById<TextView>(R.id.tv_sign_in_international_code).text.toString()
        if ("+86" == internationalCode.trim()) {
            //国内电话号码
            if (!Utils.isMobileNO(
                    requireView().findViewById<EditText>(R.id.et_sign_in_mobile).text.toString()
                        .trim()
                )
            ) {
                ToastUtils.showLongToast(
                    activity?.resources?.getString(R.string.incorrect_phone_number_input)
                )
                return
            }
        }
        // The countdown starts before the request and whatever the result is, so a failed send
        // still locks the button until it reaches zero.
        startTimer()
        //发送验证码接口参数
        val params: IdentityHashMap<String, String> = IdentityHashMap()
        params["info[mobilephone]"] =
            requireView().findViewById<EditText>(R.id.et_sign_in_mobile).text.toString().trim()
        // The leading plus is stripped, so "+86" is sent as "86".
        params["info[ccode]"] =
            requireView().findViewById<TextView>(R.id.tv_sign_in_international_code).text.toString()
                .trim().replace("+", "")
        OkHttpUtil.postDataAsync(Api.SEND_CODE, object : OkHttpUtil.ResultCallback<SendCodeBean>() {
            override fun onResponse(response: SendCodeBean?) {
                // A null body and a false status are handled alike, with the "failed to get code"
                // toast.
                if (response != null && response.status) {
                    //接口请求成功
                    ToastUtils.showCenterLongToast(
                        activity?.resources?.getString(R.string.verification_code_send)
                    )
                } else {
                    //接口请求失败
                    ToastUtils.showCenterLongToast(
                        activity?.resources?.getString(R.string.failed_get_captcha)
                    )
                }
            }

            override fun onError(request: Request, e: Exception) {
                HttpErrorUtils.showError(e)
            }
        }, params)
    }

    /**
     * 验证码登录接口请求
     */
    private fun signInCode() {
        //校验参数
        val internationalCode =
            requireView().findViewById<TextView>(R.id.tv_sign_in_international_code).text.toString()
        // The number is checked again at sign-in, because the field may have changed since the
        // code was sent.
        if ("+86" == internationalCode.trim()) {
            //国内电话号码
            if (!Utils.isMobileNO(
                    requireView().findViewById<EditText>(R.id.et_sign_in_mobile).text.toString()
                        .trim()
                )
            ) {
                ToastUtils.showLongToast(
                    activity?.resources?.getString(R.string.incorrect_phone_number_input)
                )
                return
            }
        }
        val vCode =
            requireView().findViewById<EditText>(R.id.et_verification_code).text.toString().trim()
        if (vCode.isEmpty()) {
            ToastUtils.showLongToast(
                activity?.resources?.getString(R.string.captcha_cannot_empty)
            )
            return
        }
        // Step one fetches the server time `t`, which the login request must carry. The login post
        // is sent only after it arrives.
        OkHttpUtil.getDataAsync(Api.FORMAT_HTML, object : OkHttpUtil.ResultCallback<ServerTimeBean>() {
            override fun onResponse(response: ServerTimeBean?) {
                if (response != null) {
                    if (response.error == HttpResponse.CODE_OK) {
                        //请求成功
                        val t = response.t
                        // An empty `t` ends the flow silently, with no toast and no login request.
                        if (!TextUtils.isEmpty(t)) {
                            val params: IdentityHashMap<String, String> = IdentityHashMap()
                            // The callback can arrive after the view is destroyed, so the flow
                            // stops if the view is gone instead of reading fields from a missing
                            // layout.
                            val root = this@BottomLoginDialog.view ?: return
                            params["info[mobile]"] = root.findViewById<EditText>(R.id.et_sign_in_mobile).text.toString().trim()
                            params["info[code]"] = root.findViewById<EditText>(R.id.et_verification_code).text.toString().trim()
                            params["info[t]"] = t
                            OkHttpUtil.postDataAsync(Api.USER_FLOGIN, object : OkHttpUtil.ResultCallback<LoginBean>() {
                                override fun onResponse(response: LoginBean?) {
                                    if (response != null) {
                                        if (response.error == HttpResponse.CODE_OK) {
                                            //请求成功
                                            SharedPreferencesUtils.setAVATAR(response.info.touxiang)
                                            // The token, user id, avatar and name are stored
                                            // before MainActivity is told, so anything reading
                                            // preferences during saveUserInfo sees the new login.
                                            SharedPreferencesUtils.setTOKEN(response.token)
                                            SharedPreferencesUtils.setID(response.info.user_id)
                                            SharedPreferencesUtils.setUSER_NAME(response.info.first_name)
                                            //保存用户信息
                                            val mainActivity = FinishActivityManager.getManager().getActivity(MainActivity::class.java) as MainActivity
                                            mainActivity.saveUserInfo(response)
                                            //关闭当前dialog
                                            dismiss()
                                        } else {
                                            ToastUtils.showShortToast(response.message)
                                        }
                                    }
                                }

                                override fun onError(request: Request, e: Exception) {
                                    HttpErrorUtils.showError(e)
                                }
                            }, params)
                        }
                    } else {
                        // A server error code on the time request is shown as its message, and no
                        // login is attempted.
                        ToastUtils.showShortToast(response.message)
                    }
                }
            }

            override fun onError(request: Request, e: Exception) {
                HttpErrorUtils.showError(e)
            }
        })
    }

    /**
     * 账号密码登录接口请求
     */
    private fun signInPassword() {
        //校验参数
        val mobileOrEmail =
            requireView().findViewById<EditText>(R.id.et_mobile_email).text.toString().trim()
        // Both empty-field checks use the same toast, which covers username and password together.
        if (mobileOrEmail.isEmpty()) {
            ToastUtils.showLongToast(
                activity?.resources?.getString(R.string.username_and_password_cannot_empty)
            )
            return
        }
        val password =
            requireView().findViewById<EditText>(R.id.et_password).text.toString().trim()
        if (password.isEmpty()) {
            ToastUtils.showLongToast(
                activity?.resources?.getString(R.string.username_and_password_cannot_empty)
            )
            return
        }
        // The password login is a chain of three calls: fetch time `t`, request a salt with a hash
        // proving the client, then log in with a hash of the password mixed with that salt and a
        // fresh `t`.
        OkHttpUtil.getDataAsync(Api.FORMAT_HTML, object :
            OkHttpUtil.ResultCallback<ServerTimeBean>() {
            override fun onResponse(response: ServerTimeBean?) {
                if (response != null) {
                    if (response.error == HttpResponse.CODE_OK) {
                        //请求成功
                        val t = response.t
                        if (!TextUtils.isEmpty(t)) {
                            val params: IdentityHashMap<String, String> = IdentityHashMap()
                            val root = this@BottomLoginDialog.view ?: return
                            params["info[username]"] = root.findViewById<EditText>(R.id.et_mobile_email).text.toString().trim()
                            params["info[t]"] = t
                            params["info[from]"] = "ANDROID"
                            // The salt request hash is MD5 of the platform string, a fixed middle
                            // string and `t` joined in that order, so the server can recompute it
                            // from the same `t`.
                            val hash = MD5Utils.md5(
                                "ANDROID" +
                                        "-APP_SECRET-" + t
                            )
                            params["info[hash]"] = hash

                            OkHttpUtil.postDataAsync(Api.USER_GET_SALT, object :
                                OkHttpUtil.ResultCallback<ServerTimeBean>() {
                                override fun onResponse(response: ServerTimeBean?) {
                                    if (response != null) {
                                        if (response.error == HttpResponse.CODE_OK) {
                                            //请求成功
                                            if (this@BottomLoginDialog.view == null) return
                                            // The same map is cleared and refilled for the login
                                            // call, so no salt-request fields such as `from` are
                                            // sent with it.
                                            params.clear()
                                            params["info[username]"] = root.findViewById<EditText>(R.id.et_mobile_email).text.toString().trim()
                                            params["info[t]"] = response.t
                                            // The hash nests as md5(username + md5(md5(password) +
                                            // salt) + t), using the `t` from the salt response and
                                            // not the first one. The password is therefore never
                                            // sent in plain text.
                                            params["info[hash]"] = MD5Utils.md5(
                                                root.findViewById<EditText>(R.id.et_mobile_email).text.toString().trim()
                                                        + MD5Utils.md5(
                                                    MD5Utils.md5(
                                                        root.findViewById<EditText>(R.id.et_password).text.toString().trim()
                                                    ) + response.salt
                                                ) + response.t
                                            )

                                            OkHttpUtil.postDataAsync(Api.USER_LOGIN, object : OkHttpUtil.ResultCallback<LoginBean>() {
                                                override fun onResponse(response: LoginBean?) {
                                                    if (response != null) {
                                                        if (response.error == HttpResponse.CODE_OK) {
                                                            //请求成功
                                                            SharedPreferencesUtils.setAVATAR(response.info.touxiang)
                                                            SharedPreferencesUtils.setTOKEN(response.token)
                                                            SharedPreferencesUtils.setID(response.info.user_id)
                                                            SharedPreferencesUtils.setUSER_NAME(response.info.first_name)
                                                            //发送登录成功通知
                                                            val objEvent = ObjEvent("LOGIN_SUCCESSFUL", Any())
                                                            // Unlike the code-login path, this one also posts a
                                                            // LOGIN_SUCCESSFUL event so that subscribers can
                                                            // refresh.
                                                            EventBus.getDefault().post(objEvent)
                                                            //保存用户信息
                                                            val mainActivity = FinishActivityManager.getManager().getActivity(MainActivity::class.java) as MainActivity
                                                            mainActivity.saveUserInfo(response)
                                                            //关闭当前dialog
                                                            dismiss()
                                                        } else {
                                                            ToastUtils.showShortToast(response.message)
                                                        }
                                                    }
                                                }

                                                override fun onError(request: Request, e: Exception) {
                                                    HttpErrorUtils.showError(e)
                                                }
                                            }, params)
                                        } else {
                                            ToastUtils.showShortToast(response.message)
                                        }
                                    }
                                }

                                override fun onError(request: Request, e: Exception) {
                                    HttpErrorUtils.showError(e)
                                }
                            }, params)
                        }
                    } else {
                        ToastUtils.showShortToast(response.message)
                    }
                }
            }

            override fun onError(request: Request, e: Exception) {
                HttpErrorUtils.showError(e)
            }
        })

    }

    /**
     * Sets the button to the current count and marks it selected at once, then schedules ticks at
     * a 0 ms delay and a 1000 ms period. A new Timer is created only when none exists, so repeated
     * calls never run two countdowns.
     */
    private fun startTimer() {
        if (tv_get_captcha != null) {
            tv_get_captcha?.text = (activity as AudienceActivity).mSecond.toString() + resources.getString(R.string.seconds_try_again)
        }
        if (tv_get_captcha != null) {
            tv_get_captcha?.isSelected = true
        }
        if (mBroadcastTimer == null) {
            mBroadcastTimer = Timer()
            val task = BroadcastTimerTask()
            mBroadcastTimerTask = task
            if (mBroadcastTimer != null) {
                mBroadcastTimer!!.schedule(task, 0, 1000)
            }
        }
    }

    /**
     * Cancels both the task and the timer so no tick touches the view after the fragment is
     * destroyed. `mSecond` stays on the activity, which lets a new dialog resume the count.
     */
    override fun onDestroy() {
        if (mBroadcastTimer != null) {
            if (mBroadcastTimerTask != null) {
                mBroadcastTimerTask!!.cancel()
            }
            mBroadcastTimerTask = null
            mBroadcastTimer!!.cancel()
            mBroadcastTimer = null
        }
        super.onDestroy()
    }

    /**
     * Runs on the Timer's background thread and does all view work through runOnUiThread. From 60
     * it shows 59, 58 … 0 over sixty ticks; the tick after that resets to 60, clears the button
     * and stops the timer.
     */
    inner class BroadcastTimerTask : TimerTask() {
        override fun run() {
            // `mSecond` is read here on the timer thread, but it is only written inside the posted
            // UI runnables.
            if ((activity as AudienceActivity).mSecond == 0) {
                activity?.runOnUiThread(object : Runnable {
                    override fun run() {
                        if (tv_get_captcha != null) {
                            tv_get_captcha?.setSelected(false)
                        }
                        if (tv_get_captcha != null) {
                            tv_get_captcha?.setText(resources.getString(R.string.resend))
                        }
                        (activity as AudienceActivity).mSecond = 60
                        if (mBroadcastTimerTask != null) {
                            mBroadcastTimerTask!!.cancel()
                        }
                        mBroadcastTimerTask = null
                        // The timer is cancelled from inside its own task's posted runnable and
                        // then set to null, so the next startTimer creates a new Timer.
                        mBroadcastTimer?.cancel()
                        mBroadcastTimer = null
                    }
                })
            } else {
                activity?.runOnUiThread(object : Runnable {
                    override fun run() {
                        // The decrement happens only while the button reference exists, so the
                        // count freezes rather than running on without a view.
                        if (tv_get_captcha != null) {
                            //倒计时减一秒
                            val audienceActivity = activity as AudienceActivity
                            audienceActivity.mSecond = audienceActivity.mSecond - 1
                            tv_get_captcha?.setText(
                                audienceActivity.mSecond
                                    .toString() + resources.getString(R.string.seconds_try_again)
                            )
                        }
                    }
                })
            }
        }
    }

    /**
     * The picker's choice is applied only while the sign-in container is visible; otherwise it is
     * dropped.
     */
    override fun internationalCode(internationalCode: String) {
        //记录选择的国家区号
        if (requireView().findViewById<ConstraintLayout>(R.id.cl_sign_in).visibility == View.VISIBLE) {
            //登录界面展示的国际区号
            requireView().findViewById<TextView>(R.id.tv_sign_in_international_code).text = internationalCode
        }
    }

    /**
     * 登录界面主页设置用户协议和隐私协议
     */
    fun setLoginMainAgreement(
        mContext: Context?, textView: TextView?,
        one: View.OnClickListener?, two: View.OnClickListener?,
    ) {
        //非空
        if (mContext == null) {
            // Returning early leaves the TextView's own layout text and no links.
            return
        }
        if (textView == null) {
            return
        }
        //文字颜色
        val textColor = mContext.resources.getColor(R.color.colorDanmuMsg)
        //创建字符填充
        var frontCode = ""
        var behindCode = ""
        var userAgreement = ""
        var privacyPolicy = ""
        // Only the "no account" view gets text; for any other id all four parts stay empty, the
        // text becomes empty and both spans cover zero characters.
        when (textView.id) {
            R.id.tv_do_not_have_an_account -> {
                frontCode = mContext.resources.getString(R.string.do_not_have_an_account)
                userAgreement = mContext.resources.getString(R.string.user_agreement)
                behindCode = mContext.resources.getString(R.string.and)
                privacyPolicy = mContext.resources.getString(R.string.privacy_policy)
            }
        }
        // Span ranges follow from the joined parts. For example, with part lengths 10, 4, 1 and 4,
        // the user-agreement span covers [10,14) and the privacy span [15,19), leaving the
        // connector unlinked.
        val ss = SpannableString(frontCode + userAgreement + behindCode + privacyPolicy)
        ss.setSpan(
            object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = true //设置下划线
                    ds.color = textColor //设置文字颜色
                    // The size is forced to 12 dp in pixels on each draw, so the links keep that
                    // size whatever the TextView's text size is.
                    ds.textSize = Utils.dp2px(12).toFloat() //设置字体大小
                }

                override fun onClick(widget: View) {
                    one?.onClick(widget)
                }
            },
            frontCode.length,
            frontCode.length + userAgreement.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        ss.setSpan(
            object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = true //设置下划线
                    ds.color = textColor //设置文字颜色
                    ds.textSize = Utils.dp2px(12).toFloat() //设置字体大小
                }

                override fun onClick(widget: View) {
                    two?.onClick(widget)
                }
            },
            frontCode.length + userAgreement.length + behindCode.length,
            frontCode.length + userAgreement.length + behindCode.length + privacyPolicy.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        //给TextView设置内容，并添加点击处理
        textView.setText(ss)
        // LinkMovementMethod is what sends taps to the ClickableSpans; without it the links would
        // draw but not respond.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * 初始化软件盘收起监听
     */
    private fun initSoftInputListener() {
        //触摸软键盘外的区域并隐藏键盘
        dialog?.window?.decorView?.setOnTouchListener (object : View.OnTouchListener {
            // Hides the keyboard on ACTION_DOWN anywhere on the dialog window while a view holds
            // focus with a window token.
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                val imm =
                    activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                if ((event.action == MotionEvent.ACTION_DOWN)
                    && dialog?.currentFocus != null && dialog?.currentFocus?.windowToken != null
                ) {
                    if (dialog?.currentFocus != null && dialog?.currentFocus?.windowToken != null) {
                        imm.hideSoftInputFromWindow(
                            dialog?.currentFocus?.windowToken,
                            InputMethodManager.HIDE_NOT_ALWAYS
                        )
                    }
                }
                // Returning false leaves the touch unconsumed, so taps still reach the fields and
                // buttons underneath.
                return false
            }
        })
    }

}
