/*
 * Holds the backend HTTP endpoint addresses as string constants, roughly grouped by the path
 * segment after /api/ (user, course, fav, qal, question, vip, pay, notice, data_mock,
 * data_course_learn, drill, promote, discount, kf, col_common and others). The class has no
 * methods and no mutable state, so callers just read the fields statically. Each field is a static
 * final String set from a literal, which makes it a compile-time constant that javac copies into
 * every class reading it. After changing a value, recompile those classes too, or they keep the
 * old string.
 */
package com.lk.xiaoeetong.athtools.httptools.appurl;

/**
 * Only public static final String fields are declared. No constructor is written, so Java supplies
 * a public no-argument one, but an instance adds nothing because every field is static.
 */
public class UrlPaths {
    //通用接口------需要添加token---------------------------------------------------------------------------------------------------------------
    //修改手机获取短信验证码
    public static final String SENDUPDATEMOBILECODE = "https://api.backend.example/api/user/sendUpdateMobileCode";
    //更换手机号接口
    public static final String UPDATEMOBILE = "https://api.backend.example/api/user/updateMobile";
    //课程作者留言
    public static final String GETTEACHERCOMMENTLIST = "https://api.backend.example/api/course/getTeacherCommentList";
    //获取个人收藏小问列表
    public static final String GETFAVQUESTIONS="https://api.backend.example/api/fav/getFavQuestions";
    //获取收藏题目所有目录
    public static final String GETFAVKPOINTROOT="https://api.backend.example/api/fav/getFavKpointRoot";
    //获取收藏题目二级目录
    public static final String GETFAVKPOINTS="https://api.backend.example/api/fav/getFavKpoints";
    //获取某知识点以及下级知识点题目收藏情况
    public static final String GETFAVIDSBYMODULE="https://api.backend.example/api/fav/getFavidsByModule";
    //移除收藏题目
    public static final String REMOVEFAVQUESTION="https://api.backend.example/api/fav/removeFavQuestion";
    //根据题目id获取收藏情况
    public static final String GETFAVIDSBYIDS="https://api.backend.example/api/fav/getFavidsByQuestionIds";
    //收藏题目
    public static final String ADDFAVQUESTION="https://api.backend.example/api/fav/addFavQuestion";
    //检查token
    public static final String JIANCHA_TOKEN = "https://api.backend.example/api/user/checkToken";
    //获取用户设置相关目录和值
    public static final String USER_TYPE = "https://api.backend.example/api/user/getUserSettingDict";
    //更改用户信息 /user/update
    public static final String UPDATE_USER = "https://api.backend.example/api/user/update";
    // 修改用户地址  /user/updateAddress
    public static final String MODIFY_ADDRESS = "https://api.backend.example/api/user/updateAddress";
    //  修改用户地址排序 / 用户地址列表
    public static final String MODIFY_ADDRESSS_SORT1 = "api/user/updateAddressOrders";
    /**
     * The comment above covers two calls: this field reads the address list from
     * /api/user/getUserAddresses, and the field just before it carries the reorder path.
     */
    public static final String MODIFY_ADDRESSS_SORT2 = "https://api.backend.example/api/user/getUserAddresses";
    // 删除地址  /user/deleteAddress
    public static final String DELET_ADDRESS = "https://api.backend.example/api/user/deleteAddress";
    // 添加地址 /user/addAddress
    public static final String ADD_ADDRESS = "https://api.backend.example/api/user/addAddress";
    //获取阿里token     /user/aliOssAuth
    public static final String OBTAIN_ALITOKEN = "https://api.backend.example/api/user/aliOssAuth";
    //添加评论
    public static final String ADD_COMMENT = "https://api.backend.example/api/course/addComment";
    //更新评论
    public static final String UPDATE_COMMENT = "https://api.backend.example/api/course/updateComment";
    //更新小课用户播放进度信息
    public static final String UPDATE_USERPLAY = "https://api.backend.example/api/course/updateUserPlay";
    //更新用户播放进度比例
    public static final String UPDATEUSERPLAYRATIO = "https://api.backend.example/api/course/updateUserPlayRatio";
    //添加个人收藏课程接口
    public static final String ADDCOURSEFAV = "https://api.backend.example/api/course/addCourseFav";
    //移除个人收藏课程接口
    public static final String REMOVEFAVCOURSE = "https://api.backend.example/api/fav/removeFavCourse";
    //获取用户播放历史
    public static final String GETUSERPLAYHISTORY = "https://api.backend.example/api/course/getUserPlayHistory";
    //清空播放历史
    public static final String DELUSERPLAYHISTORY = "https://api.backend.example/api/course/delUserPlayHistory";
    //按收藏id移除收藏课程
    public static final String REMOVEFAVCOURSEBYFAVIDS = "https://api.backend.example/api/fav/removeFavCourseByFavIds";
    // 选科  /user/updateUserSetting
    public static final String MODIFY_USER = "https://api.backend.example/api/user/updateUserSetting";
    //获取我的课程列表   /course/getMyCourseList
    public static final String GETMYCOURSELIST = "https://api.backend.example/api/course/getMyCourseList";
    //获取我的课程列表v2   /course/getMyCourseListV2
    public static final String GETMYCOURSELISTV2 = "https://api.backend.example/api/course/getMyCourseListV2";
    //获取我的课程信息  /course/getMyCourseInfo
    public static final String GETMYCOURSEINFO = "https://api.backend.example/api/course/getMyCourseInfo";
    //获取我的课程  /course/getMyCourseRootList
    public static final String OBTAIN_MYCOURSEROOTLIST = "https://api.backend.example/api/course/getMyCourseRootList";
    //小课列表  /course/getMyCourseSubList
    public static final String OBTAIN_MYCOURSESUBLIST = "https://api.backend.example/api/course/getMyCourseSubList";
    //小课列表 下载 /course/getMyCourseSubListDownLoad
    public static final String OBTAIN_MYCOURSESUBLISTFORDOWNLOAD = "https://api.backend.example/api/course/getMyCourseSubListDownLoad";
    //获取用户所有课程分类标签  /course/getUserAllCourseTags
    public static final String OBTAIN_COURSETAGS = "https://api.backend.example/api/course/getUserAllCourseTags";
    //根据标签获取用户课程  /course/getUserCoursesByTag
    public static final String OBTAIN_COURSEBYTAG = "https://api.backend.example/api/course/getUserCoursesByTag";
    //课程分类标签接口   /course/addUserCourseTag
    public static final String ADD_COURSETAG = "https://api.backend.example/api/course/addUserCourseTag";
    //删除课程分类标签接口   /course/delUserCourseTag
    public static final String DELET_COURSETAG = "https://api.backend.example/api/course/delUserCourseTag";
    // 获取课程　/course/getCourse
    public static final String OBTAIN_COURSE = "https://api.backend.example/api/course/getCourse";
    // 获取老师课程和预告  /course/getTeacherCourses
    public static final String OBTAIN_TEACHERCOURSE = "https://api.backend.example/api/course/getTeacherCourses";
    // 获取老师课程和预告评论  /course/getTeacherCourseComments
    public static final String OBTAIN_TEACHERCOURSE_COMMENT = "https://api.backend.example/api/course/getTeacherCourseComments";
    // 获取小课章节接口
    public static final String OBTAIN_CHAPTE = "https://api.backend.example/api/outline/getSubOutline";
    // 获取课程大纲根目录 /outline/getRootOutline
    public static final String OBTAIN_LINE = "https://api.backend.example/api/outline/getRootOutline";
    //小课搜索  /course/searchCourse
    public static final String SEARCHCOURSE = "https://api.backend.example/api/course/searchCourse";
    //添加小课评论
    public static final String OBTAIN_USERCOURSE_COMMENT = "https://api.backend.example/api/course/addComment";
    //获取子课list
    public static final String GETLITTLECOURSE = "https://api.backend.example/api/course/getLittleCourse";
    //获取免费资料列表
    public static final String GETFREEFILELIST = "https://api.backend.example/api/course/getFreeFileList";
    //修改密码
    public static final String MODIFY_PASS = "https://api.backend.example/api/user/changePassByCode";
    //检验密码
    public static final String CHECHPASSWORD = "https://api.backend.example/api/user/checkpassword";
    //课表数据
    public static final String CURRICULUM_SCHEDULE = "https://api.backend.example/api/course/getCourseList";
    //根据时间获取某时间前一个月需要的课程日历宏观数据
    public static final String OBTAIN_COURSEMONTH="https://api.backend.example/api/course/courseMonthlyCalendar";
    //根据时间获取某时间前一个月需要的课程日历微观数据
    public static final String OBTAIN_COURSEDAILY="https://api.backend.example/api/course/courseDailyCalendar";
    //获取今日课程
    public static final String GETMYTODAYCOURSELIST="https://api.backend.example/api/course/getMyTodayCourseList";
    //获取已上课程（已过上课时间）
    public static final String GETPASTOPENCOURSRLIST="https://api.backend.example/api/course/getPastOpenCourseList";
    //公开课栏目信息与时间轴
    public static final String GETOPENCOURSECOLUMNINFO="https://api.backend.example/api/course/getOpenCourseColumnInfo";
    /**
     * Second half of the open-course pair named by the comment two lines up. Column info and the
     * time axis are separate calls, both under /api/course/.
     */
    public static final String GETOPENCOURSETIMEAXIS="https://api.backend.example/api/course/getOpenCourseTimeAxis";
    //根据子课获取父课程
    public static final String GETPARENTCOURSEBYCOURSEDID="https://api.backend.example/api/course/getParentCoursesByCourseIds";
    //获取所有讲座根目录
    public static final String GETQAOLROOTLIST="https://api.backend.example/api/qal/getQaolRootList";
    //获取某个讲座的所有章节
    public static final String GETQAOLISUBLIST="https://api.backend.example/api/qal/getQaolSubList";
    //获取所有今日更新
    public static final String GETTODAYUPDATE="https://api.backend.example/api/qal/getTodayUpdate";
    //获取热门讲座
    public static final String GETHOT="https://api.backend.example/api/qal/getHot";
    //获取个人收藏讲座
    public static final String GETFAVQALROOT="https://api.backend.example/api/qal/getFavQALRoot";
    /**
     * Shares the favourite-lecture comment with GETFAVQALROOT. The root call and this list call
     * are two distinct paths under /api/qal/.
     */
    public static final String GETFAVQALLIST="https://api.backend.example/api/qal/getFavQALList";
    //收藏/移除单个讲座
    public static final String ADDFAVQAL="https://api.backend.example/api/qal/addFavQAL";
    /**
     * Removal is its own endpoint, separate from ADDFAVQAL on the line above, so the add and
     * remove actions are two requests to different paths rather than one toggle.
     */
    public static final String REMOVEFAVQAL="https://api.backend.example/api/qal/removeFavQAL";
    //获取讲座评论一二级目录
    public static final String GETITEMINFO="https://api.backend.example/api/qal/getItemInfo";
    /**
     * Second level of the lecture-comment directory. The constant name is spelled OLITERMS while
     * the path is getOlItems, so when tracing this call, search by the path text rather than the
     * name.
     */
    public static final String GETOLITERMS="https://api.backend.example/api/qal/getOlItems";
    //获取评论列表
    public static final String GETCOMMENTS="https://api.backend.example/api/qal/getComments";
    //增加评论
    public static final String ADDCOMMENT="https://api.backend.example/api/qal/addComment";
    //点赞
    public static final String ADDPRAISE="https://api.backend.example/api/qal/addPraise";
    //取消赞
    public static final String REMOVEPRAISE="https://api.backend.example/api/qal/removePraise";
    //更多讲座
    public static final String GETOLRECURSIVELY="https://api.backend.example/api/col_common/getOLRecursively";
    /**
     * Also under /api/col_common/, like GETOLRECURSIVELY above and the block at the end of the
     * class. The name reads OLTRIAILIST while the path is getOLTrialList.
     */
    public static final String GETOLTRIAILIST="https://api.backend.example/api/col_common/getOLTrialList";
    //广告相关
    public static final String GETPAGEADLIST="https://api.backend.example/api/ad/getPageAdList";
    /**
     * Second ad call next to GETPAGEADLIST; both live under /api/ad/.
     */
    public static final String ADCHECK="https://api.backend.example/api/ad/adCheck";
    //首页---------课程
    public static final String APPBANNER="https://api.backend.example/api/outline/getAppBanner";
    //获取省名以及id /user/getSubAreaList
    public static final String GETAREAID="https://api.backend.example/api/user/getSubAreaList";
    //文章相关
    public static final String GETARTICLEINFO="https://api.backend.example/api/article/getArticleInfo";
    /**
     * Article calls are separate paths under /api/article/; this one sits beside GETARTICLEINFO
     * above.
     */
    public static final String GETARTICLELIST="https://api.backend.example/api/article/getArticleList";
    /**
     * Third article call, the attribute field dictionary. It is grouped here by path rather than
     * by its own comment.
     */
    public static final String GETATTRFIELDDICT="https://api.backend.example/api/article/getAttrFieldDict";
    //公告相关
    public static final String GETNOTICEINFO="https://api.backend.example/api/notice/getNoticeInfo";
    /**
     * From here through GETABSENTMOCKS the fields point at /api/data_mock/, even though they
     * follow the notice comment. That comment matches only GETNOTICEINFO above.
     */
    public static final String GETMOCKCLASSRANK="https://api.backend.example/api/data_mock/getMockClassRank";
    /**
     * Class-level ranking path under data_mock, paired with getMockClassRank on the line above.
     */
    public static final String GETMOCKUSERCLASSRANK="https://api.backend.example/api/data_mock/getMockUserClassRank";
    /**
     * User rank path, distinct from the user-in-class rank on the previous line.
     */
    public static final String GETMOCKUSERRANK="https://api.backend.example/api/data_mock/getMockUserRank";
    /**
     * Rank of the caller's own class, under the same data_mock group.
     */
    public static final String GETMYCLASSRANK="https://api.backend.example/api/data_mock/getMyClassRank";
    /**
     * User list path of the data_mock group.
     */
    public static final String GETUSERMOCKLIST="https://api.backend.example/api/data_mock/getUserMockList";
    /**
     * Latest score path of the data_mock group.
     */
    public static final String GETLATELYMOCKSCORE="https://api.backend.example/api/data_mock/getLatelyMockScore";
    /**
     * Class data path; the next line is the matching personal data call.
     */
    public static final String GETCLASSMOCKDATA="https://api.backend.example/api/data_mock/getClassMockData";
    /**
     * Personal data counterpart of GETCLASSMOCKDATA.
     */
    public static final String GETMYMOCKDATA="https://api.backend.example/api/data_mock/getMyMockData";
    /**
     * Last data_mock field; the fields after it move to other path groups.
     */
    public static final String GETABSENTMOCKS="https://api.backend.example/api/data_mock/getAbsentMocks";
    /**
     * Course group again. The name reads COUTSESERVICES while the path is getCourseServices.
     */
    public static final String GETCOUTSESERVICES="https://api.backend.example/api/course/getCourseServices";
    /**
     * Start of the /api/data_course_learn/ week-plan fields. Configuration, set and get are three
     * distinct paths.
     */
    public static final String GETWEEKPLANCONF="https://api.backend.example/api/data_course_learn/getWeekPlanConf";
    /**
     * Write path for the week plan, next to the configuration and read paths.
     */
    public static final String SETWEEKPLAN="https://api.backend.example/api/data_course_learn/setWeekPlan";
    /**
     * Read path for the week plan set on the line above.
     */
    public static final String GETWEEKPLAN="https://api.backend.example/api/data_course_learn/getWeekPlan";
    /**
     * Single weekly report; the list version follows on the next line.
     */
    public static final String GETWEEKREPORT="https://api.backend.example/api/data_course_learn/getWeekReport";
    /**
     * List of weekly reports, separate from the single-report call.
     */
    public static final String GETWEEKREPORTLIST="https://api.backend.example/api/data_course_learn/getWeekReportList";
    /**
     * Monthly counterpart of the weekly report info call.
     */
    public static final String GETMONTHREPORTINFO="https://api.backend.example/api/data_course_learn/getMonthReportInfo";
    /**
     * Monthly report list, the last of the plan and report fields.
     */
    public static final String GETMONTHREPORTLIST="https://api.backend.example/api/data_course_learn/getMonthReportList";
    //学习数据
    public static final String CLEARUSERLEARNDATA="https://api.backend.example/api/data_course_learn/clearUserLearnData";
    /**
     * The name says STUDENT while the path says getGlobalStudyData, so search by path when
     * matching server logs.
     */
    public static final String GETGLOBALSTUDENTDATA="https://api.backend.example/api/data_course_learn/getGlobalStudyData";
    /**
     * The name says STUDENTRANK while the path is getMyClassStudyRank.
     */
    public static final String GETMYCLASSSTUDENTRANK="https://api.backend.example/api/data_course_learn/getMyClassStudyRank";
    /**
     * The name says STUDENTDAYS while the path is getStudyDays.
     */
    public static final String GETSTUDENTDAYS="https://api.backend.example/api/data_course_learn/getStudyDays";
    /**
     * User class lookup within the learning-data group.
     */
    public static final String GETUSERCLASS="https://api.backend.example/api/data_course_learn/getUserClass";
    /**
     * Medal lookup within the learning-data group.
     */
    public static final String GETUSERMEDAL="https://api.backend.example/api/data_course_learn/getUserMedal";
    /**
     * Upload call for play time, the write path in this otherwise read-heavy group.
     */
    public static final String UPLOADPLAYTIME="https://api.backend.example/api/data_course_learn/uploadPlayTime";
    /**
     * Back to /api/question/ for the paper province list.
     */
    public static final String GETPAPERPROVINCELIST="https://api.backend.example/api/question/getPaperProvinceList";
    /**
     * Holds the same string as PAPERAPPOINT further down, so the two constants can be used
     * interchangeably.
     */
    public static final String PAPERAPPOINT2="https://api.backend.example/api/question/paperAppoint";
    /**
     * Notice fields from here through SETMODULENOTICEREAD share /api/notice/.
     */
    public static final String GETNOTICELIST="https://api.backend.example/api/notice/getNoticeList";
    /**
     * Sync path of the notice group, separate from the list and count reads.
     */
    public static final String SYNCNOTICE="https://api.backend.example/api/notice/syncNotice";
    /**
     * Count path, separate from the full list on the line above it.
     */
    public static final String GETNOTICECOUNT="https://api.backend.example/api/notice/getNoticeCount";
    /**
     * Read-marking path; the next two lines are narrower variants for mock and module notices.
     */
    public static final String SETNOTICEREAD="https://api.backend.example/api/notice/setNoticeRead";
    /**
     * Mock-specific variant of the read-marking call.
     */
    public static final String SETMOCKNOTICEREAD="https://api.backend.example/api/notice/setMockNoticeRead";
    /**
     * Module-specific variant of the read-marking call, the last notice field.
     */
    public static final String SETMODULENOTICEREAD="https://api.backend.example/api/notice/setModuleNoticeRead";



//订单相关-----------------------------------------------------------------------------
    public static final String GETCOURSEPLAYDATA="https://api.backend.example/api/course/getCoursePlayData";
    /**
     * Course play-related auth path. The name and path both carry CC as it stands.
     */
    public static final String GETCCENTERROOMAUTHINFO="https://api.backend.example/api/course/getCCEnterRoomAuthInfo";
    /**
     * Returns a URL-style auth entry per its path name; it sits beside the CC variant.
     */
    public static final String GETENTERROOMAUTHINFOURL="https://api.backend.example/api/course/getEnterRoomAuthInfoUrl";
    /**
     * The /api/question/ fields resume here for paper and mock metadata.
     */
    public static final String GETPAPERLIST ="https://api.backend.example/api/question/getPaperList";
    /**
     * Current mocks path under /api/question/.
     */
    public static final String GETCURMOCKS="https://api.backend.example/api/question/getCurMocks";
    /**
     * Mock metadata path; practice metadata follows on the next line.
     */
    public static final String GETMOCKMETA="https://api.backend.example/api/question/getMockMeta";
    /**
     * Practice counterpart of GETMOCKMETA.
     */
    public static final String GETPRACTICEMETA="https://api.backend.example/api/question/getPracticeMeta";
    /**
     * The name reads ERROT while the path is generateErrorPractice.
     */
    public static final String GENERATEERROTPRACTICE="https://api.backend.example/api/question/generateErrorPractice";
    /**
     * General practice generation, beside the error-practice variant.
     */
    public static final String GENERATEPRACTICE="https://api.backend.example/api/question/generatePractice";
    /**
     * Feedback is posted to the user group, not the question group it sits among.
     */
    public static final String FEEDBACK="https://api.backend.example/api/user/feedback";
    /**
     * Preload path under /api/user/.
     */
    public static final String GETPRELOAD="https://api.backend.example/api/user/getPreload";
    /**
     * Protocol agreement has two paths, this one and a V2 on the next line, so the caller picks
     * the version by choosing the constant.
     */
    public static final String AGREEPROTOCOL="https://api.backend.example/api/pay/agreeProtocol";
    /**
     * V2 agreement path, kept alongside the original rather than replacing it.
     */
    public static final String AGREEPROTOCOLV2="https://api.backend.example/api/pay/agreeProtocolV2";
    /**
     * Read path for the user's protocol state under /api/pay/.
     */
    public static final String GETUSERPROTOCOL="https://api.backend.example/api/pay/getUserProtocol";
    /**
     * Same string as PAPERAPPOINT2 above.
     */
    public static final String PAPERAPPOINT="https://api.backend.example/api/question/paperAppoint";

    /**
     * Course-group fields for order address, logistics, reminders and my-course management follow.
     */
    public static final String UPDATEORDERADDRESS="https://api.backend.example/api/course/updateOrderAddress";
    /**
     * Logistics lookup path in the course group.
     */
    public static final String GETMYLOGISTICS="https://api.backend.example/api/course/getMyLogistics";
    /**
     * Reminder setting path for course play.
     */
    public static final String SETCOURSEPLAYREMIND="https://api.backend.example/api/course/setCoursePlayRemind";
    /**
     * Play position read path, separate from the progress update paths near the top.
     */
    public static final String GETCOURSEPLAYPOSITION="https://api.backend.example/api/course/getCoursePlayPosition";
    /**
     * Follow and cancel-follow are separate paths; the cancel call is on the next line.
     */
    public static final String FOLLOWMYCOURSE="https://api.backend.example/api/course/followMyCourse";
    /**
     * The name spells CANCLE while the path is cancelFollowMyCourse.
     */
    public static final String CANCLEFOLLOWMYCOURSE="https://api.backend.example/api/course/cancelFollowMyCourse";
    /**
     * The constant name mixes case as TOPMYCOurse, so references must match that exact spelling.
     */
    public static final String TOPMYCOurse="https://api.backend.example/api/course/topMyCourse";
    /**
     * Cancel counterpart of TOPMYCOurse, with the same mixed-case name.
     */
    public static final String CANCLETOPMYCOurse="https://api.backend.example/api/course/cancelTopMyCourse";
    //删除/恢复我的课程
    public static final String DELMYCOURSE="https://api.backend.example/api/course/delMyCourse";
    /**
     * Expired-course deletion is a separate path from DELMYCOURSE above.
     */
    public static final String DELEMYEXPIREDCOURSE="https://api.backend.example/api/course/delMyExpiredCourse";
    public static final String RECOVERTMYCOURSE="https://api.backend.example/api/course/recoveryMyCourse ";
    /**
     * Hot search keyword path, separate from SEARCHCOURSE near the top.
     */
    public static final String GETCOURSEHOTSEARCHKEYWORD="https://api.backend.example/api/course/getCourseHotSearchKeywords";
    /**
     * The path is sendMobLogin, which differs from the constant name.
     */
    public static final String SEND_PHONE_LOGIN = "https://api.backend.example/api/user/sendMobLogin"; // 一键手机登录获取短信验证码
    /**
     * The path is sendFindsec, which differs from the constant name.
     */
    public static final String SEND_FINDPASS = "https://api.backend.example/api/user/sendFindsec";  //  发送找回密码信息
    // 用户登录注册相关的配置
    public static final String REGISTER= "https://api.backend.example/api/user/register";  //  服务器端用户注册
    /**
     * Code login uses loginByMobileCode, while password login on the next line uses loginByMobile,
     * so the two differ only by the Code suffix.
     */
    public static final String VERIFICATION_LOGIN = "https://api.backend.example/api/user/loginByMobileCode";  //  验证码登录
    /**
     * Password login path, the counterpart of VERIFICATION_LOGIN.
     */
    public static final String PASS_LOGIN = "https://api.backend.example/api/user/loginByMobile";  //  密码登录
    // 发送验证码
    public static final String SEND_VERIFICATION = "https://api.backend.example/api/user/sendRegCode";
    /**
     * This field's name is in lower camel case and equals the last path segment, unlike the
     * upper-case names around it.
     */
    public static final String loginByOneClick = "https://api.backend.example/api/user/loginByOneClick"; // 一键登录接口
    //微信登录
    public static final String WXLOGIN = "https://api.backend.example/api/user/loginByWxunionid";
    /**
     * Bind call paired with WXLOGIN. Login and bind use different paths under /api/user/.
     */
    public static final String BINDWX = "https://api.backend.example/api/user/bindWxunionid";


    /**
     * Tag lookup path under /api/user/.
     */
    public static final String GETUMENGTAGS = "https://api.backend.example/api/user/getUmengTags"; // 获取友盟推送的标签
    /**
     * Code-sending path used with account cancellation; CANCELACCOUNT, the cancel call itself,
     * appears further down.
     */
    public static final String CANCELACCOUNTCODE = "https://api.backend.example/api/user/sendCancelAccountMobileCode"; // 注销操作下，发送验证码接口

    /**
     * First of the QR pair under /api/user/: the scan step.
     */
    public static final String SCANLOGINQRCODE = "https://api.backend.example/api/user/scanLoginQRCode"; // 扫码
    /**
     * Second of the QR pair: confirm or cancel the login.
     */
    public static final String SUREQRCODELOGIN = "https://api.backend.example/api/user/sureQRCodeLogin"; // 确认或取消登录
    /**
     * VIP fields from here through GETMYVIPLIST share /api/vip/.
     */
    public static final String GETVIPPRICELIST = "https://api.backend.example/api/vip/getVipPriceList"; // 获取会员信息列表
    /**
     * The path is checkAttrConf, shorter than the constant name.
     */
    public static final String CHECKVIPATTRCONF = "https://api.backend.example/api/vip/checkAttrConf"; // 创建vip支付订单 前进校验
    /**
     * This field and the next share the same comment but point at different paths,
     * getVipAttrCourseInfo and getVipCourseInfo.
     */
    public static final String GETVIPATTRCOURSEINFO = "https://api.backend.example/api/vip/getVipAttrCourseInfo"; // 课程详情接口 课程id获取
    /**
     * Course info path without the Attr segment, distinct from the line above.
     */
    public static final String GETVIPCOURSEINFO = "https://api.backend.example/api/vip/getVipCourseInfo"; // 课程详情接口 课程id获取
    /**
     * Sub-module list path under /api/vip/.
     */
    public static final String GETVIPSUBMODULELIST = "https://api.backend.example/api/vip/getVipSubModuleList"; // 获取会员子模块列表
    /**
     * VIP course list path under /api/vip/.
     */
    public static final String GETVIPCOURSELIST = "https://api.backend.example/api/vip/getVipCourseList"; // 会员底部信息
    /**
     * Last VIP field, the caller's VIP record list.
     */
    public static final String GETMYVIPLIST = "https://api.backend.example/api/vip/getMyVipList"; // 会员记录列表
    /**
     * Account cancellation path, separate from the code-sending call CANCELACCOUNTCODE.
     */
    public static final String CANCELACCOUNT="https://api.backend.example/api/user/cancelAccount";
    /**
     * The name says ALIPAY but the path is the general /api/pay/placeOrder.
     */
    public static final String ALIPAY="https://api.backend.example/api/pay/placeOrder";
    //题目
    public static final String GETMOCKRECORDS="https://api.backend.example/api/question/getMockRecords";
    /**
     * Save path for papers; the practice save path is separate.
     */
    public static final String SAVEPAPER="https://api.backend.example/api/question/savePaper";
    /**
     * Delay mark path under /api/question/.
     */
    public static final String GETDELAYMARK="https://api.backend.example/api/question/getDelayMark";
    /**
     * The constant name alternates case as written, so references must copy it exactly.
     */
    public static final String GETPAPERmETAaNDrECORDS="https://api.backend.example/api/question/getPaperMetaAndRecords";
    /**
     * Practice list path, distinct from GETPAPERLIST.
     */
    public static final String GETPRACTICELIST="https://api.backend.example/api/question/getPracticeList";
    /**
     * Practice save path, the counterpart of SAVEPAPER.
     */
    public static final String SAVEPRACTICE="https://api.backend.example/api/question/savePractice";
    /**
     * Single question info path under /api/question/.
     */
    public static final String GETQUESTIONINFO="https://api.backend.example/api/question/getQuestionInfo";
    /**
     * Error-practice save path, beside the general SAVEPRACTICE.
     */
    public static final String SAVEERRORPRACTICE ="https://api.backend.example/api/question/saveErrorPractice";
    /**
     * Deletion of paper records; practice records use the next path.
     */
    public static final String DELETEPAPERRECORDS="https://api.backend.example/api/question/deletePaperRecords";
    /**
     * Practice-record counterpart of DELETEPAPERRECORDS.
     */
    public static final String DELETEPRACTICERECORDS="https://api.backend.example/api/question/deletePracticeRecords";
    /**
     * Personal paper list, separate from the general GETPAPERLIST.
     */
    public static final String GETMYPAPERLIST="https://api.backend.example/api/question/getMyPaperList";
    /**
     * Placed among question fields, but its path is under /api/fav/.
     */
    public static final String GETFAVIDSBYSOURCEIDS="https://api.backend.example/api/fav/getFavidsBySourceids";
    //获取錯題本树-------------------------------------------------------------------------
    public static final String GETERRORQUESTIONSROOT="https://api.backend.example/api/fav/getErrorQuestionsRoot";
    /**
     * Error-book tree second level, between the root and the list calls.
     */
    public static final String GETERRORQUESTIONSUBROOT="https://api.backend.example/api/fav/getErrorQuestionsSubRoot";
    /**
     * List level of the error-book tree, the deepest of the three.
     */
    public static final String GETERRORQUESTIONSLIST="https://api.backend.example/api/fav/getErrorQuestionsList";
    /**
     * Removal path for the error book under /api/fav/.
     */
    public static final String REMOVEERROR="https://api.backend.example/api/fav/removeError";
    //获取收藏树 或者是收藏列表
    public static final String REMOVEFAVKPOINT="https://api.backend.example/api/fav/removeFavKpoint";
    /**
     * Root of the favourite-questions tree. Its V2 variant follows and both remain, so callers
     * choose the version by constant.
     */
    public static final String GETFAVQUESTIONSROOT="https://api.backend.example/api/fav/getFavQuestionsRoot";
    /**
     * V2 of GETFAVQUESTIONSROOT; both are full, separate paths.
     */
    public static final String GETFAVQUESTIONSROOTV2="https://api.backend.example/api/fav/getFavQuestionsRootV2";
//题目详情页面
    public static final String REPORTDRILLCOMPLETE="https://api.backend.example/api/drill/reportDrillComplete";
    /**
     * Outline list path under /api/drill/.
     */
    public static final String GETOUTLINELIST="https://api.backend.example/api/drill/getOutlineList";
    /**
     * Result reporting for a knowledge point in the drill group.
     */
    public static final String REPORTKPOINTRESULT="https://api.backend.example/api/drill/reportKpointResult";
    /**
     * Drill favourite add path, separate from ADDFAVQUESTION under /api/fav/.
     */
    public static final String ADDDRILLFAV="https://api.backend.example/api/drill/addDrillFav";
    /**
     * The name reads KPOINTIDUSERDID while the path is getKpointIdsUserdid.
     */
    public static final String GETKPOINTIDUSERDID="https://api.backend.example/api/drill/getKpointIdsUserdid";
    /**
     * Back under /api/fav/ for favourite courses; the root call follows.
     */
    public static final String GETFAVCOURSE="https://api.backend.example/api/fav/getFavCourses";
    /**
     * Root of the favourite-course tree, paired with GETFAVCOURSE.
     */
    public static final String GETFAVCOURSEROOT="https://api.backend.example/api/fav/getFavCourseRoot";

    //使用网课客服
    public static final String GETKFWINDOWURL="https://api.backend.example/api/kf/getKfWindowUrl";
    /**
     * Group fields from here through CHANGEGROUP share /api/promote/.
     */
    public static final String GETGROUPSSEALING="https://api.backend.example/api/promote/getGroupsSealing";
    /**
     * Group generation path under /api/promote/.
     */
    public static final String GENERATEGROUP="https://api.backend.example/api/promote/generateGroup";
    /**
     * The caller's own group path.
     */
    public static final String GETMYGROUP="https://api.backend.example/api/promote/getMyGroup";
    /**
     * Group info lookup path.
     */
    public static final String GETGROUPINFO="https://api.backend.example/api/promote/getGroupInfo";
    /**
     * Group change path, the last promote field.
     */
    public static final String CHANGEGROUP="https://api.backend.example/api/promote/changeGroup";
    /**
     * Discount fields from here share /api/discount/.
     */
    public static final String GETINVITECODEINFO="https://api.backend.example/api/discount/getInviteCodeInfo";
    /**
     * The path segment reads getUserCoureseDiscounts, which is not the same text as the constant
     * name.
     */
    public static final String GETUSERCOURSEDISCOUNTS="https://api.backend.example/api/discount/getUserCoureseDiscounts";
    /**
     * Invalid-discount list path; the valid list is on the next line.
     */
    public static final String GETUSERINVALIDISCOUNTS="https://api.backend.example/api/discount/getUserInvalidDiscounts";
    /**
     * The name reads VALISSISCOUNTS while the path is getUserValidDiscounts.
     */
    public static final String GETUSERVALISSISCOUNTS="https://api.backend.example/api/discount/getUserValidDiscounts";




    /**
     * The names in this col_common block say PORTION where the paths say Module, for example
     * reportOLModuleStatus here.
     */
    public static final String REPORTOLPORTIONSTATUS = "https://api.backend.example/api/col_common/reportOLModuleStatus";             //新老系统统一接口: 上报讲座模块状态
    /**
     * Knowledge-point result reporting through the col_common group.
     */
    public static final String REPORTOLKPOINTRESULT = "https://api.backend.example/api/col_common/reportOLKpointResult";               //新老系统统一接口: 上报知识点结果
    /**
     * Answer-record lookup path in the col_common group.
     */
    public static final String GETOLUSERDID = "https://api.backend.example/api/col_common/getOLUserDid";                             //新老系统统一接口: 根据题id获取答题记录
    /**
     * Favourite item path in the col_common group.
     */
    public static final String GETOLFAVITEMS = "https://api.backend.example/api/col_common/getOLFavItems";                           //新老系统统一接口: 获取收藏的小问
    /**
     * Favourite root list path in the col_common group.
     */
    public static final String GETOLFAVROOTLIST = "https://api.backend.example/api/col_common/getOLFavRootList";                      //新老系统统一接口: 获取收藏课程目录
    /**
     * The name ends USERID while the path ends getOLKpointIdsUserdid.
     */
    public static final String GETOLKPOINTIDSUSERID = "https://api.backend.example/api/col_common/getOLKpointIdsUserdid";             //新老系统统一接口: 获取某知识点以及下级知识点题目收藏情况
    /**
     * The name says PORTIONLIST while the path is getOLModulesList.
     */
    public static final String GETOLPORTIONLIST = "https://api.backend.example/api/col_common/getOLModulesList";                       //新老系统统一接口: 获取讲座模块列表
    /**
     * Add path of the col_common favourite pair.
     */
    public static final String ADDOLFAV = "https://api.backend.example/api/col_common/addOLFav";                                       //新老系统统一接口: 新增收藏
    /**
     * Remove path of the col_common favourite pair.
     */
    public static final String REMOVEOLFAV = "https://api.backend.example/api/col_common/removeOLFav";                                 //新老系统统一接口: 移除收藏



}
