/*
 * Each static method turns its String arguments into a new TreeMap of request fields under fixed
 * snake_case keys, picks one fixed endpoint URL, and passes the URL, the map and the callback to
 * doGet, doPost or doJsonPost on the client that HttpFactroy.getUrlType(2) returns. The request
 * methods return void, so the caller learns the outcome only through whatever that client does
 * with the callback. No state is kept between calls, so calls do not depend on each other or on
 * the order they are made in. Most callers supply the sign value themselves. loginByOneClick
 * instead computes its sign from the map through PhoneInfo.getSign, and getH5Url builds a URL
 * string without sending anything.
 */
package com.lk.xiaoeetong.athtools.utils;

import com.lk.xiaoeetong.athtools.httptools.HttpFactroy;
import com.lk.xiaoeetong.athtools.httptools.callback.NewUrlCallback;

import java.util.TreeMap;

/**
 * Obtain has only static methods and no fields, so it needs no instance and no call can see data
 * left behind by another call.
 */
public class Obtain {

    /**
     * Sends two fields by GET. The TreeMap keeps its keys in natural String order, so "sign" is
     * stored before "type" whatever order they are put in. A null type or sign is kept as a null
     * value, because a TreeMap compares only keys.
     */
    public static void adCheck(String type, String sign, NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("type", type);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/ad/adCheck";
        // The client is looked up on every call, not cached in this class, so whatever
        // getUrlType(2) returns at that moment carries the request. The callback goes on
        // unchanged; this method never reads or wraps it.
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * Posts nine fields. pid and pnickname are stored exactly like the other seven, so the caller
     * decides whether they go out as null, as an empty string or as a real value. The map stores
     * content as given, with no trimming or length check.
     */
    public static void addComment(String userId,
                                  String token,
                                  String itemId,
                                  String sign,
                                  String nickname,
                                  String headUrl,
                                  String content,
                                  String pid,
                                  String pnickname,
                                  NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("item_id", itemId);
        param.put("sign", sign);
        param.put("nickname", nickname);
        param.put("head_url", headUrl);
        param.put("content", content);
        param.put("pid", pid);
        param.put("pnickname", pnickname);
        String value = "https://api.studyhub.example/api/qal/addComment";
        HttpFactroy.getUrlType(2).doPost(value, param, callBack);
    }

    /**
     * Posts four fields. In the map they are ordered course_id, sign, token, user_id, so putting
     * sign before token before course_id here changes nothing for code that walks the map. To
     * change which course is affected, change only courseId.
     */
    public static void addCourseFav(String userId,
                                    String sign,
                                    String courseId,
                                    String token,
                                    NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("sign", sign);
        param.put("token", token);
        param.put("course_id", courseId);
        String value = "https://api.studyhub.example/api/course/addCourseFav";
        HttpFactroy.getUrlType(2).doPost(value, param, callBack);
    }

    /**
     * Posts six fields. The entry is named by the module_type and module_id pair plus outline_id.
     * addOLFav posts the same module pair to a different endpoint but uses col_id and cols_id
     * where this method uses outline_id.
     */
    public static void addDrillFav(String userId,
                                   String token,
                                   String moduleType,
                                   String moduleId,
                                   String outlineId,
                                   String sign,
                                   NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("module_type", moduleType);
        param.put("module_id", moduleId);
        param.put("outline_id", outlineId);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/drill/addDrillFav";
        HttpFactroy.getUrlType(2).doPost(value, param, callBack);
    }

    /**
     * Posts qaol_id and item_id together with the credentials. Its removal counterpart,
     * removeFavQAL, names the entry by fav_id instead of these two ids, so the caller needs a
     * fav_id to undo this.
     */
    public static void addFavQAL(String userId,
                                 String token,
                                 String qaolId,
                                 String itemId,
                                 String sign, NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("qaol_id", qaolId);
        param.put("item_id", itemId);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/qal/addFavQAL";
        HttpFactroy.getUrlType(2).doPost(value, param, callBack);
    }

    /**
     * Posts a favourite question with paper_id and olsid. removeFavQuestion removes by fav_id, not
     * by question_id. The caller therefore has to keep the fav_id that comes back through the
     * callback, or fetch it with a method such as getFavidsByQuestionIds.
     */
    public static void addFavQuestion(String userId,
                                      String token,
                                      String questionId,
                                      String olsid,
                                      String sign,
                                      String paperId, NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("question_id", questionId);
        param.put("olsid", olsid);
        param.put("sign", sign);
        param.put("paper_id", paperId);
        String value = "https://api.studyhub.example/api/fav/addFavQuestion";
        HttpFactroy.getUrlType(2).doPost(value, param, callBack);
    }

    /**
     * Posts seven fields, naming the favourite by module_type, module_id, col_id and cols_id.
     * removeOLFav undoes it by fav_id alone.
     */
    public static void addOLFav(String userId,
                                String token,
                                String moduleType,
                                String moduleId,
                                String colId,
                                String colsId,
                                String sign,
                                NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("module_type", moduleType);
        param.put("module_id", moduleId);
        param.put("col_id", colId);
        param.put("cols_id", colsId);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/col_common/addOLFav";
        HttpFactroy.getUrlType(2).doPost(value, param, callBack);
    }

    /**
     * Posts the praising user's nickname and head_url along with item_id. removePraise sends only
     * item_id and the credentials, so nickname and head_url are needed only when adding.
     */
    public static void addPraise(String userId,
                                 String token,
                                 String itemId,
                                 String sign,
                                 String nickname,
                                 String headUrl, NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("item_id", itemId);
        param.put("sign", sign);
        param.put("nickname", nickname);
        param.put("head_url", headUrl);
        String value = "https://api.studyhub.example/api/qal/addPraise";
        HttpFactroy.getUrlType(2).doPost(value, param, callBack);
    }

    /**
     * Posts ten fields. Sorted, the keys run admission_card, course_id, id_card, mobile,
     * nationality_id, sex, sign, student_name, token, user_id. agreeProtocolV2 sends these same
     * ten keys plus five more to a separate endpoint.
     */
    public static void agreeProtocol(String userId,
                                     String token,
                                     String courseId,
                                     String studentName,
                                     String mobile,
                                     String idCard,
                                     String admissionCard,
                                     String sex,
                                     String nationalityId,
                                     String sign, NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("course_id", courseId);
        param.put("student_name", studentName);
        param.put("mobile", mobile);
        param.put("id_card", idCard);
        param.put("admission_card", admissionCard);
        param.put("sex", sex);
        param.put("nationality_id", nationalityId);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/pay/agreeProtocol";
        HttpFactroy.getUrlType(2).doPost(value, param, callBack);
    }

    /**
     * Posts fifteen fields: the ten that agreeProtocol sends, plus write_score, subject_id,
     * exam_level, mianshi_method and rank. Every parameter is a String, so passing them out of
     * order still compiles; match each argument to its parameter name when changing a call site.
     */
    public static void agreeProtocolV2(String userId,
                                       String token,
                                       String courseId,
                                       String sign,
                                       String studentName,
                                       String mobile,
                                       String idCard,
                                       String admissionCard,
                                       String sex,
                                       String nationalityId,
                                       String writeScore,
                                       String subjectId,
                                       String examLevel,
                                       String mianshiMethod,
                                       String rank, NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("course_id", courseId);
        param.put("sign", sign);
        param.put("student_name", studentName);
        param.put("mobile", mobile);
        param.put("id_card", idCard);
        param.put("admission_card", admissionCard);
        param.put("sex", sex);
        param.put("nationality_id", nationalityId);
        param.put("write_score", writeScore);
        param.put("subject_id", subjectId);
        param.put("exam_level", examLevel);
        param.put("mianshi_method", mianshiMethod);
        param.put("rank", rank);
        String value = "https://api.studyhub.example/api/pay/agreeProtocolV2";
        HttpFactroy.getUrlType(2).doPost(value, param, callBack);
    }

    /**
     * Posts mobile, md5pass, mob_code and sign. These are the same four keys that getRegisted
     * sends, to a different endpoint. No user_id or token is sent, and the method hashes nothing,
     * so md5pass must arrive already in the form the server expects.
     */
    public static void cancelAccount(String mobile,
                                     String md5pass,
                                     String mobCode,
                                     String sign, NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("mobile", mobile);
        param.put("md5pass", md5pass);
        param.put("mob_code", mobCode);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/user/cancelAccount";
        HttpFactroy.getUrlType(2).doPost(value, param, callBack);
    }

    /**
     * Posts user_id, token, course_id and sign. followMyCourse sends exactly these keys, so the
     * two differ only by endpoint.
     */
    public static void cancelFollowMyCourse(String userId,
                                            String token,
                                            String courseId,
                                            String sign,
                                            NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("course_id", courseId);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/course/cancelFollowMyCourse";
        HttpFactroy.getUrlType(2).doPost(value, param, callBack);
    }

    /**
     * Same four-key shape as topMyCourse, differing only by endpoint. Both use doPost.
     */
    public static void cancelTopMyCourse(String userId,
                                         String token,
                                         String courseId,
                                         String sign,
                                         NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("course_id", courseId);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/course/cancelTopMyCourse";
        HttpFactroy.getUrlType(2).doPost(value, param, callBack);
    }

    /**
     * Sends group_id with the course and credentials through doGet. The other promote-group calls
     * here (generateGroup, getGroupInfo, getMyGroup, getGroupsSealing) also use doGet.
     */
    public static void changeGroup(String userId,
                                   String token,
                                   String courseId,
                                   String groupId,
                                   String sign,
                                   NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("course_id", courseId);
        param.put("group_id", groupId);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/promote/changeGroup";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * Sends series_cid, attr1 to attr4 and sign by GET, with no user fields. getVipPriceList sends
     * the same six keys to another endpoint, and getVipAttrCourseInfo adds user_id. The attr keys
     * sort attr1, attr2, attr3, attr4 because each ends in a single digit.
     */
    public static void checkVipAttrConf(String seriesCid,
                                        String attr1,
                                        String attr2,
                                        String attr3,
                                        String attr4,
                                        String sign, NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("series_cid", seriesCid);
        param.put("attr1", attr1);
        param.put("attr2", attr2);
        param.put("attr3", attr3);
        param.put("attr4", attr4);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/vip/checkAttrConf";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * Posts mobile, md5pass and sign, the same three keys as getLogin. Sorted, they run md5pass,
     * mobile, sign, because 'd' sorts before 'o'.
     */
    public static void checkpassword(String mobile,
                                     String md5pass,
                                     String sign,
                                     NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("mobile", mobile);
        param.put("md5pass", md5pass);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/user/checkpassword";
        HttpFactroy.getUrlType(2).doPost(value, param, callBack);
    }

    /**
     * Posts only user_id, token and sign. No course, date or range field is sent, so this method
     * cannot narrow what the endpoint acts on.
     */
    public static void clearUserLearnData(String userId,
                                          String token,
                                          String sign,
                                          NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/data_course_learn/clearUserLearnData";
        HttpFactroy.getUrlType(2).doPost(value, param, callBack);
    }

    /**
     * Posts the four-key course shape of user_id, token, course_id and sign. recoveryMyCourse
     * posts the same keys to its own endpoint.
     */
    public static void delMyCourse(String userId,
                                   String token,
                                   String courseId,
                                   String sign,
                                   NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("course_id", courseId);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/course/delMyCourse";
        HttpFactroy.getUrlType(2).doPost(value, param, callBack);
    }

    /**
     * The parameters begin with token and then userId, the reverse of delMyCourse. Both are
     * Strings, so swapped arguments compile silently and reach the server under the wrong keys.
     */
    public static void delMyExpiredCourse(String token,
                                          String userId,
                                          String courseId,
                                          String sign,
                                          NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("token", token);
        param.put("user_id", userId);
        param.put("course_id", courseId);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/course/delMyExpiredCourse";
        HttpFactroy.getUrlType(2).doPost(value, param, callBack);
    }

    /**
     * course_ids is one String, so the list format is whatever the caller builds. del_all is
     * passed through as given, and this method does not clear courseIds when delAll is set.
     */
    public static void delUserPlayHistory(String userId,
                                          String token,
                                          String courseIds,
                                          String delAll,
                                          String sign,
                                          NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("course_ids", courseIds);
        param.put("del_all", delAll);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/course/delUserPlayHistory";
        HttpFactroy.getUrlType(2).doPost(value, param, callBack);
    }

    /**
     * Posts user_paper_id and paper_id together, so the caller must supply both ids for the same
     * record.
     */
    public static void deletePaperRecords(String userId,
                                          String token,
                                          String userPaperId,
                                          String paperId,
                                          String sign,
                                          NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("user_paper_id", userPaperId);
        param.put("paper_id", paperId);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/question/deletePaperRecords";
        HttpFactroy.getUrlType(2).doPost(value, param, callBack);
    }

    /**
     * Uses doJsonPost, unlike the form-style doPost used by most write calls here. Only
     * deletePracticeRecords, getSavePaper and savePractice use doJsonPost. getPracticeMeta sends
     * the same four keys by GET.
     */
    public static void deletePracticeRecords(String userId,
                                             String token,
                                             String practiceId,
                                             String sign,
                                             NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("practice_id", practiceId);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/question/deletePracticeRecords";
        HttpFactroy.getUrlType(2).doJsonPost(value, param, callBack);
    }

    /**
     * Four-key course shape posted to the follow endpoint. cancelFollowMyCourse reverses it with
     * identical arguments.
     */
    public static void followMyCourse(String userId,
                                      String token,
                                      String courseId,
                                      String sign,
                                      NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("course_id", courseId);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/course/followMyCourse";
        HttpFactroy.getUrlType(2).doPost(value, param, callBack);
    }

    /**
     * Sends only the three credential fields through doGet, so no practice id is chosen here.
     * saveErrorPractice later posts results keyed by practice_id.
     */
    public static void generateErrorPractice(String userId,
                                             String token,
                                             String sign,
                                             NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/question/generateErrorPractice";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * Sends the avatar under the key headimgurl, while addComment and addPraise use head_url. Each
     * key is written as its endpoint expects, so the two spellings are not interchangeable.
     */
    public static void generateGroup(String userId,
                                     String token,
                                     String courseId,
                                     String nickname,
                                     String headimgurl,
                                     String sign,
                                     NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("course_id", courseId);
        param.put("nickname", nickname);
        param.put("headimgurl", headimgurl);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/promote/generateGroup";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * Sends user_id, token, sign and mock_type by GET. getUserMockList sends these same four keys
     * to a different endpoint.
     */
    public static void getAbsentMocks(String userId, String token, String sign, String mockType, NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("sign", sign);
        param.put("mock_type", mockType);
        String value = "https://api.studyhub.example/api/data_mock/getAbsentMocks";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * Posts nine fields. comment_score is put before course_name, but the TreeMap orders them
     * course_id, course_name, comment_score... by String order anyway. getCourseComment targets
     * the same endpoint by GET with only four of these keys.
     */
    public static void getAddComment(String userId,
                                     String token,
                                     String userNickname,
                                     String teacherId,
                                     String courseId,
                                     String courseName,
                                     String commentScore,
                                     String content,
                                     String sign,
                                     NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("user_nickname", userNickname);
        param.put("teacher_id", teacherId);
        param.put("course_id", courseId);
        param.put("comment_score", commentScore);
        param.put("course_name", courseName);
        param.put("content", content);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/course/addComment";
        HttpFactroy.getUrlType(2).doPost(value, param, callBack);
    }

    /**
     * Posts ten address fields. area_id travels beside the free-text postprovince, postcity,
     * postdist and postaddress, and nothing here checks that they agree. getChangeAddress sends
     * these keys plus address_id, and updateOrderAddress sends them plus order_id.
     */
    public static void getAddShipping(String userId,
                                      String areaId,
                                      String contactName,
                                      String contactNumber,
                                      String token,
                                      String sign,
                                      String postprovince,
                                      String postcity,
                                      String postdist,
                                      String postaddress, NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("area_id", areaId);
        param.put("contact_name", contactName);
        param.put("contact_number", contactNumber);
        param.put("token", token);
        param.put("sign", sign);
        param.put("postprovince", postprovince);
        param.put("postcity", postcity);
        param.put("postdist", postdist);
        param.put("postaddress", postaddress);
        String value = "https://api.studyhub.example/api/user/addAddress";
        HttpFactroy.getUrlType(2).doPost(value, param, callBack);
    }

    /**
     * Sends the three credential fields. getMO reads the same endpoint and adds is_moren.
     */
    public static void getAddress(String userId,
                                  String token,
                                  String sign, NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/user/getUserAddresses";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * Three-credential GET. getCourseByTag adds a tag key to fetch one tag's courses.
     */
    public static void getAllCourseTag(String userId,
                                       String token,
                                       String sign,
                                       NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/course/getUserAllCourseTags";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * Sends no user_id or token, so the request carries no user identity, only province_id,
     * exam_type, adv_flag and sign.
     */
    public static void getAppBanner(String provinceId,
                                    String examType,
                                    String advFlag,
                                    String sign,
                                    NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("province_id", provinceId);
        param.put("exam_type", examType);
        param.put("adv_flag", advFlag);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/outline/getAppBanner";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * cur_id is passed as given. For the first level of the list, the caller decides whether that
     * means null, an empty string or some id.
     */
    public static void getArea(String userId,
                               String token,
                               String sign,
                               String curId, NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("sign", sign);
        param.put("cur_id", curId);
        String value = "https://api.studyhub.example/api/user/getSubAreaList";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * Two fields, article_id and sign, with no user identity.
     */
    public static void getArticleInfo(String articleId,
                                      String sign,
                                      NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("article_id", articleId);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/article/getArticleInfo";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * Sends eight fields, all as Strings. page is not parsed or checked here, so "0", "1" and ""
     * go to the server untouched.
     */
    public static void getArticleList(String examType,
                                      String sign,
                                      String page,
                                      String provinceId,
                                      String cityId,
                                      String pid,
                                      String examYear,
                                      String categoryId, NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("exam_type", examType);
        param.put("sign", sign);
        param.put("page", page);
        param.put("province_id", provinceId);
        param.put("city_id", cityId);
        param.put("pid", pid);
        param.put("exam_year", examYear);
        param.put("category_id", categoryId);
        String value = "https://api.studyhub.example/api/article/getArticleList";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * The only request here with an empty map. No sign or credentials are added, and the client
     * receives an empty TreeMap, not null.
     */
    public static void getAttrFieldDict(NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        String value = "https://api.studyhub.example/api/article/getAttrFieldDict";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * Posts wx_unionid with user_id and token. getWXLogin sends the same wx_unionid without user
     * fields, and getRegistered sends it during registration.
     */
    public static void getBindWX(String userId,
                                 String wxUnionid,
                                 String token,
                                 String sign,
                                 NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("wx_unionid", wxUnionid);
        param.put("token", token);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/user/bindWxunionid";
        HttpFactroy.getUrlType(2).doPost(value, param, callBack);
    }

    /**
     * Four-key course shape by GET. getEnterRoomAuthInfoUrl sends identical keys to a different
     * endpoint, so the caller picks one by which URL it needs.
     */
    public static void getCCEnterRoomAuthInfo(String userId,
                                              String token,
                                              String courseId,
                                              String sign,
                                              NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("course_id", courseId);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/course/getCCEnterRoomAuthInfo";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * Posts eleven fields: the ten from getAddShipping plus address_id. getDefault posts to this
     * same update endpoint with only address_id and status, so the endpoint receives both full and
     * minimal payloads.
     */
    public static void getChangeAddress(String userId,
                                        String addressId,
                                        String token,
                                        String sign,
                                        String contactName,
                                        String contactNumber,
                                        String areaId,
                                        String postprovince,
                                        String postcity,
                                        String postdist,
                                        String postaddress,
                                        NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("address_id", addressId);
        param.put("token", token);
        param.put("sign", sign);
        param.put("contact_name", contactName);
        param.put("contact_number", contactNumber);
        param.put("area_id", areaId);
        param.put("postprovince", postprovince);
        param.put("postcity", postcity);
        param.put("postdist", postdist);
        param.put("postaddress", postaddress);
        String value = "https://api.studyhub.example/api/user/updateAddress";
        HttpFactroy.getUrlType(2).doPost(value, param, callBack);
    }

    /**
     * Posts mobile, mob_code and md5pass_new, with no user_id or token. The new password goes
     * under md5pass_new, not md5pass, and this method applies no hashing.
     */
    public static void getChangePsw(String mobile,
                                    String mobCode,
                                    String md5passNew,
                                    String sign,
                                    NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("mobile", mobile);
        param.put("mob_code", mobCode);
        param.put("md5pass_new", md5passNew);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/user/changePassByCode";
        HttpFactroy.getUrlType(2).doPost(value, param, callBack);
    }

    /**
     * Sends nine fields: getOutline's seven plus pid and ol_type. The user_id and token puts come
     * before the exam fields, but the map sorts them, beginning exam_level, exam_type, ol_type,
     * pid.
     */
    public static void getChapte(String pid,
                                 String olType,
                                 String sign,
                                 String provinceId,
                                 String examType,
                                 String examLevel,
                                 String subject,
                                 String userId,
                                 String token,
                                 NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("pid", pid);
        param.put("ol_type", olType);
        param.put("user_id", userId);
        param.put("token", token);
        param.put("province_id", provinceId);
        param.put("exam_type", examType);
        param.put("exam_level", examLevel);
        param.put("subject", subject);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/outline/getSubOutline";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * Three fields, paper_id, class_id and sign, with no user identity.
     */
    public static void getClassMockData(String paperId,
                                        String classId,
                                        String sign,
                                        NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("paper_id", paperId);
        param.put("class_id", classId);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/data_mock/getClassMockData";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * Sends item_id, sign and page by GET without a user. Paging is carried entirely by the page
     * string.
     */
    public static void getComments(String itemId,
                                   String sign,
                                   String page,
                                   NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("item_id", itemId);
        param.put("sign", sign);
        param.put("page", page);
        String value = "https://api.studyhub.example/api/qal/getComments";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * Sends user_id without token, so the caller can pass a user id without a session token.
     */
    public static void getCourse(String courseId,
                                 String userId,
                                 String sign,
                                 NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("course_id", courseId);
        param.put("user_id", userId);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/course/getCourse";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * tag is one String picked by the caller. getCourseTag and getDeletTag send the same tag key
     * along with order_id and course_id.
     */
    public static void getCourseByTag(String userId,
                                      String token,
                                      String tag,
                                      String sign,
                                      NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("tag", tag);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/course/getUserCoursesByTag";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * Sends the four-key course shape by GET to the same endpoint that getAddComment posts to. No
     * score or content fields are included.
     */
    public static void getCourseComment(String userId,
                                        String token,
                                        String courseId,
                                        String sign,
                                        NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("course_id", courseId);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/course/addComment";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * Sends the same four keys as getOpenCourseColumnInfo (user_id, exam_type, province_id, sign),
     * to the hot-keyword endpoint.
     */
    public static void getCourseHotSearchKeywords(String examType,
                                                  String provinceId,
                                                  String userId,
                                                  String sign,
                                                  NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("exam_type", examType);
        param.put("province_id", provinceId);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/course/getCourseHotSearchKeywords";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * The parameter order is token, userId, sign, courseId, unlike most course methods, which
     * begin with userId. The map keys are what the server sees, so swapped Strings change the
     * request silently.
     */
    public static void getCoursePlayData(String token,
                                         String userId,
                                         String sign,
                                         String courseId,
                                         NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("sign", sign);
        param.put("token", token);
        param.put("course_id", courseId);
        String value = "https://api.studyhub.example/api/course/getCoursePlayData";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * play_type is sent with the course and credentials. updateUserPlayRatio and uploadPlayTime
     * carry play_type too, so one value for one playback mode can be passed to all three.
     */
    public static void getCoursePlayPosition(String userId,
                                             String token,
                                             String courseId,
                                             String playType,
                                             String sign,
                                             NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("course_id", courseId);
        param.put("play_type", playType);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/course/getCoursePlayPosition";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * Same leading order as getCoursePlayData (token first), with service_type added.
     */
    public static void getCourseServices(String token,
                                         String userId,
                                         String sign,
                                         String courseId,
                                         String serviceType,
                                         NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("sign", sign);
        param.put("token", token);
        param.put("course_id", courseId);
        param.put("service_type", serviceType);
        String value = "https://api.studyhub.example/api/course/getCourseServices";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * Sends six fields, including order_id, through doGet to the add-tag endpoint. getDeletTag
     * sends the identical six keys to the delete-tag endpoint.
     */
    public static void getCourseTag(String userId,
                                    String token,
                                    String orderId,
                                    String courseId,
                                    String tag,
                                    String sign,
                                    NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("order_id", orderId);
        param.put("course_id", courseId);
        param.put("tag", tag);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/course/addUserCourseTag";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * Sends province_id, exam_type, exam_level, subject and user_id without a token. getPreload
     * sends the same exam fields but no user_id.
     */
    public static void getCurMocks(String provinceId,
                                   String sign,
                                   String examType,
                                   String examLevel,
                                   String subject,
                                   String userId,
                                   NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("province_id", provinceId);
        param.put("sign", sign);
        param.put("exam_type", examType);
        param.put("exam_level", examLevel);
        param.put("subject", subject);
        param.put("user_id", userId);
        String value = "https://api.studyhub.example/api/question/getCurMocks";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * Posts address_id and status to the same update endpoint as getChangeAddress. None of the
     * contact or post fields are included.
     */
    public static void getDefault(String userId,
                                  String addressId,
                                  String token,
                                  String sign,
                                  String status,
                                  NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("address_id", addressId);
        param.put("token", token);
        param.put("sign", sign);
        param.put("status", status);
        String value = "https://api.studyhub.example/api/user/updateAddress";
        HttpFactroy.getUrlType(2).doPost(value, param, callBack);
    }

    /**
     * Sends paper_id, user_id and sign. getPaperMeta and getMockMeta send the same three keys to
     * their own endpoints.
     */
    public static void getDelayMark(String paperId,
                                    String userId,
                                    String sign,
                                    NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("paper_id", paperId);
        param.put("user_id", userId);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/question/getDelayMark";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * Posts user_id, address_id, token and sign. These are getDefault's keys without status.
     */
    public static void getDeletAddress(String userId,
                                       String addressId,
                                       String token,
                                       String sign,
                                       NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("address_id", addressId);
        param.put("token", token);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/user/deleteAddress";
        HttpFactroy.getUrlType(2).doPost(value, param, callBack);
    }

    /**
     * Mirrors getCourseTag key for key (user_id, token, order_id, course_id, tag, sign), also
     * through doGet, differing only in endpoint.
     */
    public static void getDeletTag(String userId,
                                   String token,
                                   String orderId,
                                   String courseId,
                                   String tag,
                                   String sign,
                                   NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("order_id", orderId);
        param.put("course_id", courseId);
        param.put("tag", tag);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/course/delUserCourseTag";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * Same four-key course shape as getCCEnterRoomAuthInfo, sent by GET to a separate endpoint.
     */
    public static void getEnterRoomAuthInfoUrl(String userId,
                                               String token,
                                               String courseId,
                                               String sign,
                                               NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("course_id", courseId);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/course/getEnterRoomAuthInfoUrl";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * Sends seven fields. list_id narrows the list as in getErrorQuestionsSubRoot, error_type
     * filters it, and page and last_orders both travel with it. Sorted, the keys run error_type,
     * last_orders, list_id, page, sign, token, user_id.
     */
    public static void getErrorQuestionsList(String userId,
                                             String token,
                                             String listId,
                                             String errorType,
                                             String sign,
                                             String page,
                                             String lastOrders,
                                             NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("list_id", listId);
        param.put("error_type", errorType);
        param.put("sign", sign);
        param.put("page", page);
        param.put("last_orders", lastOrders);
        String value = "https://api.studyhub.example/api/fav/getErrorQuestionsList";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * Four-key paged shape (user_id, token, sign, page). Many list roots here share it, such as
     * getFavKpointRoot and getFavQALRoot.
     */
    public static void getErrorQuestionsRoot(String userId,
                                             String token,
                                             String sign,
                                             String page,
                                             NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("sign", sign);
        param.put("page", page);
        String value = "https://api.studyhub.example/api/fav/getErrorQuestionsRoot";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * Adds list_id to the paged shape. removeError also takes list_id with error_type, so the same
     * list_id names the list in both calls.
     */
    public static void getErrorQuestionsSubRoot(String userId,
                                                String token,
                                                String listId,
                                                String sign,
                                                String page,
                                                NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("list_id", listId);
        param.put("sign", sign);
        param.put("page", page);
        String value = "https://api.studyhub.example/api/fav/getErrorQuestionsSubRoot";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * Same keys as the other paged roots, though the parameters run userId, sign, token, page.
     * sign and token are both Strings, so swapping them compiles.
     */
    public static void getFavCourseRoot(String userId,
                                        String sign,
                                        String token,
                                        String page, NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("sign", sign);
        param.put("token", token);
        param.put("page", page);
        String value = "https://api.studyhub.example/api/fav/getFavCourseRoot";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * Sends list_id with no page, so the request asks for the whole list in one call.
     */
    public static void getFavCourses(String userId,
                                     String sign,
                                     String listId,
                                     String token, NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("sign", sign);
        param.put("token", token);
        param.put("list_id", listId);
        String value = "https://api.studyhub.example/api/fav/getFavCourses";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * Four-key paged root shape by GET.
     */
    public static void getFavKpointRoot(String userId,
                                        String token,
                                        String sign,
                                        String page, NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("sign", sign);
        param.put("page", page);
        String value = "https://api.studyhub.example/api/fav/getFavKpointRoot";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * Paged list shape plus list_id, the same keys as getFavQALList.
     */
    public static void getFavKpoints(String userId,
                                     String token,
                                     String listId,
                                     String sign,
                                     String page,
                                     NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("list_id", listId);
        param.put("sign", sign);
        param.put("page", page);
        String value = "https://api.studyhub.example/api/fav/getFavKpoints";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * Same five keys as getFavKpoints, sent to its own endpoint.
     */
    public static void getFavQALList(String userId,
                                     String token,
                                     String listId,
                                     String sign,
                                     String page,
                                     NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("list_id", listId);
        param.put("sign", sign);
        param.put("page", page);
        String value = "https://api.studyhub.example/api/qal/getFavQALList";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * Paged root shape. The page string is passed through without parsing.
     */
    public static void getFavQALRoot(String userId,
                                     String token,
                                     String sign,
                                     String page, NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("sign", sign);
        param.put("page", page);
        String value = "https://api.studyhub.example/api/qal/getFavQALRoot";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * Sends six fields with both page and last_orders. getOLFavItems sends these same six keys.
     */
    public static void getFavQuestions(String userId,
                                       String token,
                                       String listId,
                                       String sign,
                                       String page,
                                       String lastOrders, NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("list_id", listId);
        param.put("sign", sign);
        param.put("page", page);
        param.put("last_orders", lastOrders);
        String value = "https://api.studyhub.example/api/fav/getFavQuestions";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * Paged root shape sent to a V2-named endpoint. The keys match the other roots, so only the
     * URL differs.
     */
    public static void getFavQuestionsRoot(String userId,
                                           String token,
                                           String sign,
                                           String page,
                                           NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("sign", sign);
        param.put("page", page);
        String value = "https://api.studyhub.example/api/fav/getFavQuestionsRootV2";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * Sends fav_type and source_module_id with paging. The getFavidsBy... methods below fetch fav
     * ids by other sources.
     */
    public static void getFavidsByModule(String userId,
                                         String token,
                                         String favType,
                                         String sourceModuleId,
                                         String sign,
                                         String page, NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("fav_type", favType);
        param.put("source_module_id", sourceModuleId);
        param.put("sign", sign);
        param.put("page", page);
        String value = "https://api.studyhub.example/api/fav/getFavidsByModule";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * question_ids is one String holding the caller's chosen list format. Nothing here splits,
     * trims or counts it.
     */
    public static void getFavidsByQuestionIds(String userId,
                                              String token,
                                              String favType,
                                              String questionIds,
                                              String sign, NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("fav_type", favType);
        param.put("question_ids", questionIds);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/fav/getFavidsByQuestionIds";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    // The last string argument is not sent.
    public static void getFavidsBySourceids(String userId,
                                            String token,
                                            String favType,
                                            String sourceIds,
                                            String sign,
                                            String unused, NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("fav_type", favType);
        param.put("source_ids", sourceIds);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/fav/getFavidsBySourceids";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * Posts seven fields. files_json is one String, so the caller must serialise the file list
     * before calling; this method treats it as plain text.
     */
    public static void getFeedBack(String userId,
                                   String token,
                                   String mobile,
                                   String feedType,
                                   String content,
                                   String filesJson,
                                   String sign, NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("mobile", mobile);
        param.put("feed_type", feedType);
        param.put("content", content);
        param.put("files_json", filesJson);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/user/feedback";
        HttpFactroy.getUrlType(2).doPost(value, param, callBack);
    }

    /**
     * Sends seven fields: user_id, token, exam_type, province_id, sign, pid and page. Sorted, the
     * keys run exam_type, page, pid, province_id, sign, token, user_id, with "page" before "pid"
     * because 'a' sorts before 'i'.
     */
    public static void getFreeFileList(String userId,
                                       String token,
                                       String examType,
                                       String provinceId,
                                       String sign,
                                       String pid,
                                       String page, NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("exam_type", examType);
        param.put("province_id", provinceId);
        param.put("sign", sign);
        param.put("pid", pid);
        param.put("page", page);
        String value = "https://api.studyhub.example/api/course/getFreeFileList";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * Sends seven fields, including ol_pro_id, ol_std_id and ol_type. force_new is passed as
     * given; this method does not interpret it.
     */
    public static void getGeneratePractice(String userId,
                                           String token,
                                           String olProId,
                                           String olStdId,
                                           String olType,
                                           String sign,
                                           String forceNew,
                                           NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("ol_pro_id", olProId);
        param.put("ol_std_id", olStdId);
        param.put("ol_type", olType);
        param.put("sign", sign);
        param.put("force_new", forceNew);
        String value = "https://api.studyhub.example/api/question/generatePractice";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * Three-credential GET with no course or date narrowing.
     */
    public static void getGlobalStudyData(String userId,
                                          String token,
                                          String sign,
                                          NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/data_course_learn/getGlobalStudyData";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * Sends course_id, group_id, sign and user_id without token.
     */
    public static void getGroupInfo(String courseId,
                                    String groupId,
                                    String sign,
                                    String userId,
                                    NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("course_id", courseId);
        param.put("group_id", groupId);
        param.put("sign", sign);
        param.put("user_id", userId);
        String value = "https://api.studyhub.example/api/promote/getGroupInfo";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * getGroupInfo's keys minus group_id, so no single group is named.
     */
    public static void getGroupsSealing(String courseId,
                                        String sign,
                                        String userId,
                                        NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("course_id", courseId);
        param.put("sign", sign);
        param.put("user_id", userId);
        String value = "https://api.studyhub.example/api/promote/getGroupsSealing";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * Returns a new string and sends nothing. It appends user_id, token and fixed client, version,
     * key and ab pairs to url. Values are concatenated as given, so they must already be fit for a
     * query string. A null user_id or token becomes the text "null", and a null url throws
     * NullPointerException at contains.
     */
    public static String getH5Url(String url, String user_id, String token) {
        // The test looks for a '?' anywhere. "page" becomes "page?user_id=7&token=t…", while
        // "page?a=1" becomes "page?a=1&user_id=7&token=t…", so an existing query string is kept
        // and extended.
        if(url.contains("?")){
            url += "&user_id=" + user_id + "&token=" + token+"&client=android&version=1.0.0&key=YOUR_APP_KEY&ab=a";
        }else {
            url += "?user_id=" + user_id + "&token=" + token+"&client=android&version=1.0.0&key=YOUR_APP_KEY&ab=a";
        }
        return url;
    }

    /**
     * Four-key paged shape (user_id, token, sign, page) sent by GET.
     */
    public static void getHot(String userId,
                              String token,
                              String sign,
                              String page,
                              NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("sign", sign);
        param.put("page", page);
        String value = "https://api.studyhub.example/api/qal/getHot";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * Sends invite_code with the course and credentials. placeCourseOrder also carries
     * invite_code, so the same code string can be used for both calls.
     */
    public static void getInviteCodeInfo(String userId,
                                         String token,
                                         String courseId,
                                         String inviteCode,
                                         String sign,
                                         NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("course_id", courseId);
        param.put("invite_code", inviteCode);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/discount/getInviteCodeInfo";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * Sends user_id and item_id without token.
     */
    public static void getItemInfo(String userId,
                                   String itemId,
                                   String sign,
                                   NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("item_id", itemId);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/qal/getItemInfo";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * Sends eight fields. The network argument is stored under the key net_wrok, spelled as
     * written, not under its parameter's name. from_type, device and mobile are passed through
     * unchecked.
     */
    public static void getKfWindowUrl(String userId,
                                      String token,
                                      String mobile,
                                      String fromType,
                                      String sign,
                                      String courseId,
                                      String device,
                                      String network, NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("mobile", mobile);
        param.put("from_type", fromType);
        param.put("sign", sign);
        param.put("course_id", courseId);
        param.put("device", device);
        param.put("net_wrok", network);
        String value = "https://api.studyhub.example/api/kf/getKfWindowUrl";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * Sends drill_id with the credentials. getOLKpointIdsUserdid sends list_id where this sends
     * drill_id.
     */
    public static void getKpointIdsUserdid(String userId,
                                           String token,
                                           String drillId,
                                           String sign,
                                           NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("drill_id", drillId);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/drill/getKpointIdsUserdid";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * Three-credential GET with no paper or date field.
     */
    public static void getLatelyMockScore(String userId,
                                          String token,
                                          String sign,
                                          NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/data_mock/getLatelyMockScore";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * Two fields, course_id and sign. getOLRecursively sends the same two keys to another
     * endpoint.
     */
    public static void getLittleCourse(String courseId,
                                       String sign,
                                       NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("course_id", courseId);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/course/getLittleCourse";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * Posts mobile, md5pass and sign, the same keys as checkpassword. Sorted, they run md5pass,
     * mobile, sign. The password is not hashed here.
     */
    public static void getLogin(String mobile,
                                String md5pass,
                                String sign,
                                NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("mobile", mobile);
        param.put("md5pass", md5pass);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/user/loginByMobile";
        HttpFactroy.getUrlType(2).doPost(value, param, callBack);
    }

    /**
     * Posts only mobile and sign. getVerification, getSendFindpass, sendCancelAccountMobileCode
     * and sendUpdateMobileCode share this two-key shape and differ only by endpoint.
     */
    public static void getLoginVerification(String mobile,
                                            String sign,
                                            NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("mobile", mobile);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/user/sendMobLogin";
        HttpFactroy.getUrlType(2).doPost(value, param, callBack);
    }

    /**
     * getAddress plus is_moren, sent to the same endpoint.
     */
    public static void getMO(String userId,
                             String token,
                             String sign,
                             String isMoren, NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("sign", sign);
        param.put("is_moren", isMoren);
        String value = "https://api.studyhub.example/api/user/getUserAddresses";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * Five-key paged shape with paper_id. getMockUserClassRank and getMockUserRank send identical
     * keys to their own endpoints.
     */
    public static void getMockClassRank(String userId,
                                        String token,
                                        String paperId,
                                        String sign,
                                        String page,
                                        NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("paper_id", paperId);
        param.put("sign", sign);
        param.put("page", page);
        String value = "https://api.studyhub.example/api/data_mock/getMockClassRank";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * Sends paper_id, sign and user_id, the same keys as getPaperMeta and getDelayMark.
     */
    public static void getMockMeta(String paperId,
                                   String sign,
                                   String userId,
                                   NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("paper_id", paperId);
        param.put("sign", sign);
        param.put("user_id", userId);
        String value = "https://api.studyhub.example/api/question/getMockMeta";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * getMockMeta's three keys plus token.
     */
    public static void getMockRecords(String paperId,
                                      String userId,
                                      String token,
                                      String sign,
                                      NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("paper_id", paperId);
        param.put("user_id", userId);
        param.put("token", token);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/question/getMockRecords";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * Same five keys as getMockClassRank.
     */
    public static void getMockUserClassRank(String userId,
                                            String token,
                                            String paperId,
                                            String sign,
                                            String page,
                                            NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("paper_id", paperId);
        param.put("sign", sign);
        param.put("page", page);
        String value = "https://api.studyhub.example/api/data_mock/getMockUserClassRank";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * Same five keys again, sent to the user-rank endpoint.
     */
    public static void getMockUserRank(String userId,
                                       String token,
                                       String paperId,
                                       String sign,
                                       String page,
                                       NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("paper_id", paperId);
        param.put("sign", sign);
        param.put("page", page);
        String value = "https://api.studyhub.example/api/data_mock/getMockUserRank";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    public static void getModify(String userId,
                                 String token,
                                 String sign) {

    }

    /**
     * Sends report_id with the credentials by GET.
     */
    public static void getMonthReportInfo(String userId,
                                          String token,
                                          String reportId,
                                          String sign,
                                          NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("report_id", reportId);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/data_course_learn/getMonthReportInfo";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * Three-credential GET with no paging.
     */
    public static void getMonthReportList(String userId,
                                          String token,
                                          String sign,
                                          NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/data_course_learn/getMonthReportList";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * getMockClassRank's keys without page, so no paging value is sent.
     */
    public static void getMyClassRank(String userId,
                                      String token,
                                      String paperId,
                                      String sign,
                                      NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("paper_id", paperId);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/data_mock/getMyClassRank";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * Three-credential GET with no paper id.
     */
    public static void getMyClassStudyRank(String userId,
                                           String token,
                                           String sign,
                                           NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/data_course_learn/getMyClassStudyRank";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * Sends eight fields. Sorted, they run charge_type, delete_status, exam_type, follow_status,
     * page, sign, token, user_id. getMyCourseList adds course_pid, and getMyCourseListV2 adds
     * in_progress as well.
     */
    public static void getMyCourse(String userId,
                                   String token,
                                   String sign,
                                   String examType,
                                   String deleteStatus,
                                   String followStatus,
                                   String chargeType,
                                   String page, NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("sign", sign);
        param.put("exam_type", examType);
        param.put("delete_status", deleteStatus);
        param.put("follow_status", followStatus);
        param.put("charge_type", chargeType);
        param.put("page", page);
        String value = "https://api.studyhub.example/api/course/getMyCourseRootList";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * ids and date are Strings whose formats are set by the caller. getMyCourseMonth uses year and
     * month instead of date.
     */
    public static void getMyCourseDaily(String userId,
                                        String token,
                                        String ids,
                                        String date,
                                        String sign, NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("ids", ids);
        param.put("date", date);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/course/courseDailyCalendar";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * Four-key course shape by GET.
     */
    public static void getMyCourseInfo(String userId,
                                       String token,
                                       String courseId,
                                       String sign,
                                       NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("course_id", courseId);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/course/getMyCourseInfo";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * getMyCourse's eight fields plus course_pid, nine in all.
     */
    public static void getMyCourseList(String userId,
                                       String token,
                                       String sign,
                                       String examType,
                                       String deleteStatus,
                                       String followStatus,
                                       String chargeType,
                                       String page,
                                       String coursePid, NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("sign", sign);
        param.put("exam_type", examType);
        param.put("delete_status", deleteStatus);
        param.put("follow_status", followStatus);
        param.put("charge_type", chargeType);
        param.put("page", page);
        param.put("course_pid", coursePid);
        String value = "https://api.studyhub.example/api/course/getMyCourseList";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * Ten fields: getMyCourseList's nine plus in_progress. All are Strings, so a value meant for
     * in_progress in the wrong position goes under another key without any error.
     */
    public static void getMyCourseListV2(String userId,
                                         String token,
                                         String sign,
                                         String examType,
                                         String deleteStatus,
                                         String followStatus,
                                         String chargeType,
                                         String page,
                                         String coursePid,
                                         String inProgress, NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("sign", sign);
        param.put("exam_type", examType);
        param.put("delete_status", deleteStatus);
        param.put("follow_status", followStatus);
        param.put("charge_type", chargeType);
        param.put("page", page);
        param.put("course_pid", coursePid);
        param.put("in_progress", inProgress);
        String value = "https://api.studyhub.example/api/course/getMyCourseListV2";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);

    }

    /**
     * year and month are sent as separate Strings, not as one date.
     */
    public static void getMyCourseMonth(String userId,
                                        String token,
                                        String year,
                                        String month,
                                        String sign, NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("year", year);
        param.put("month", month);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/course/courseMonthlyCalendar";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);

    }

    /**
     * Sends eight fields, including pid, group_status and charge_type. getMyCourseSubForDownload
     * sends identical keys to another endpoint.
     */
    public static void getMyCourseSub(String userId,
                                      String token,
                                      String pid,
                                      String sign,
                                      String groupStatus,
                                      String examType,
                                      String chargeType,
                                      String page, NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("pid", pid);
        param.put("sign", sign);
        param.put("group_status", groupStatus);
        param.put("exam_type", examType);
        param.put("charge_type", chargeType);
        param.put("page", page);
        String value = "https://api.studyhub.example/api/course/getMyCourseSubList";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * Key for key the same as getMyCourseSub; only the endpoint differs.
     */
    public static void getMyCourseSubForDownload(String userId,
                                                 String token,
                                                 String pid,
                                                 String sign,
                                                 String groupStatus,
                                                 String examType,
                                                 String chargeType,
                                                 String page, NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("pid", pid);
        param.put("sign", sign);
        param.put("group_status", groupStatus);
        param.put("exam_type", examType);
        param.put("charge_type", chargeType);
        param.put("page", page);
        String value = "https://api.studyhub.example/api/course/getMyCourseSubListDownLoad";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * Four-key course shape by GET.
     */
    public static void getMyGroup(String userId,
                                  String token,
                                  String courseId,
                                  String sign,
                                  NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("course_id", courseId);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/promote/getMyGroup";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * Four-key paged shape (user_id, token, sign, page).
     */
    public static void getMyLogistics(String userId,
                                      String token,
                                      String sign,
                                      String page,
                                      NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("sign", sign);
        param.put("page", page);
        String value = "https://api.studyhub.example/api/course/getMyLogistics";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * Sends user_id, token, paper_id and sign. setMockNoticeRead sends the same four keys to a
     * notice endpoint.
     */
    public static void getMyMockData(String userId,
                                     String token,
                                     String paperId,
                                     String sign,
                                     NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("paper_id", paperId);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/data_mock/getMyMockData";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * type is sent next to the paging fields. Sorted, the keys run page, sign, token, type,
     * user_id.
     */
    public static void getMyPaperList(String userId,
                                      String token,
                                      String type,
                                      String sign,
                                      String page, NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("type", type);
        param.put("sign", sign);
        param.put("page", page);
        String value = "https://api.studyhub.example/api/question/getMyPaperList";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * Three-credential GET. The request has no date field.
     */
    public static void getMyTodayCourseList(String userId,
                                            String token,
                                            String sign,
                                            NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/course/getMyTodayCourseList";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * is_expired is passed as given.
     */
    public static void getMyVipList(String userId,
                                    String token,
                                    String sign,
                                    String isExpired,
                                    NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("sign", sign);
        param.put("is_expired", isExpired);
        String value = "https://api.studyhub.example/api/vip/getMyVipList";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * Sends seven fields, including app_module and the exam context keys exam_type, exam_level and
     * province_id.
     */
    public static void getNoticeCount(String userId,
                                      String token,
                                      String appModule,
                                      String sign,
                                      String examType,
                                      String examLevel,
                                      String provinceId,
                                      NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("app_module", appModule);
        param.put("sign", sign);
        param.put("exam_type", examType);
        param.put("exam_level", examLevel);
        param.put("province_id", provinceId);
        String value = "https://api.studyhub.example/api/notice/getNoticeCount";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * Sends user_id, token, notice_id and sign. setNoticeRead sends the same four keys, also by
     * GET.
     */
    public static void getNoticeInfo(String userId,
                                     String token,
                                     String noticeId,
                                     String sign,
                                     NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("notice_id", noticeId);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/notice/getNoticeInfo";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * The finished map holds nine distinct keys: user_id, token, notice_type, sign, page,
     * course_id, exam_type, exam_level and province_id. A TreeMap keeps one value per key, and a
     * second put under the same key replaces the first.
     */
    public static void getNoticeList(String userId,
                                     String token,
                                     String noticeType,
                                     String sign,
                                     String page,
                                     String courseId,
                                     String examType,
                                     String examLevel,
                                     String provinceId, NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("notice_type", noticeType);
        param.put("sign", sign);
        param.put("page", page);
        param.put("notice_type", noticeType);
        param.put("course_id", courseId);
        param.put("exam_type", examType);
        param.put("exam_level", examLevel);
        param.put("province_id", provinceId);
        String value = "https://api.studyhub.example/api/notice/getNoticeList";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * Same six keys as getFavQuestions, including both last_orders and page.
     */
    public static void getOLFavItems(String userId,
                                     String token,
                                     String listId,
                                     String sign,
                                     String lastOrders,
                                     String page,
                                     NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("list_id", listId);
        param.put("sign", sign);
        param.put("last_orders", lastOrders);
        param.put("page", page);
        String value = "https://api.studyhub.example/api/col_common/getOLFavItems";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * Four-key paged root shape by GET.
     */
    public static void getOLFavRootList(String userId,
                                        String token,
                                        String sign,
                                        String page,
                                        NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("sign", sign);
        param.put("page", page);
        String value = "https://api.studyhub.example/api/col_common/getOLFavRootList";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * Sends list_id where getKpointIdsUserdid sends drill_id.
     */
    public static void getOLKpointIdsUserdid(String userId,
                                             String token,
                                             String listId,
                                             String sign,
                                             NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("list_id", listId);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/col_common/getOLKpointIdsUserdid";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * Sends col_id, cols_id and course_id with the credentials. addOLFav and reportOLKpointResult
     * use the same col_id and cols_id pair.
     */
    public static void getOLModulesList(String userId,
                                        String token,
                                        String colId,
                                        String colsId,
                                        String courseId,
                                        String sign, NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("col_id", colId);
        param.put("cols_id", colsId);
        param.put("course_id", courseId);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/col_common/getOLModulesList";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * Two fields, the same keys as getLittleCourse.
     */
    public static void getOLRecursively(String courseId,
                                        String sign,
                                        NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("course_id", courseId);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/col_common/getOLRecursively";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * Four-key course shape by GET.
     */
    public static void getOLTrialList(String userId,
                                      String token,
                                      String courseId,
                                      String sign,
                                      NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("course_id", courseId);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/col_common/getOLTrialList";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * Sends col_pid, a key distinct from the col_id and cols_id used by the other col_common
     * calls.
     */
    public static void getOLUserDid(String userId,
                                    String token,
                                    String sign,
                                    String courseId,
                                    String colPid, NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("sign", sign);
        param.put("course_id", courseId);
        param.put("col_pid", colPid);
        String value = "https://api.studyhub.example/api/col_common/getOLUserDid";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * Sends qaol_id, sign and page with no user identity.
     */
    public static void getOlItems(String qaolId,
                                  String sign,
                                  String page,
                                  NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("qaol_id", qaolId);
        param.put("sign", sign);
        param.put("page", page);
        String value = "https://api.studyhub.example/api/qal/getOlItems";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * Sends province_id, exam_type, user_id and sign. getOpenCourseTimeAxis sends the same keys,
     * and getPastOpenCourseList adds page.
     */
    public static void getOpenCourseColumnInfo(String provinceId,
                                               String examType,
                                               String userId,
                                               String sign,
                                               NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("province_id", provinceId);
        param.put("exam_type", examType);
        param.put("user_id", userId);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/course/getOpenCourseColumnInfo";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * Identical keys to getOpenCourseColumnInfo, sent to a different endpoint.
     */
    public static void getOpenCourseTimeAxis(String provinceId,
                                             String examType,
                                             String userId,
                                             String sign,
                                             NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("province_id", provinceId);
        param.put("exam_type", examType);
        param.put("user_id", userId);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/course/getOpenCourseTimeAxis";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * Sends seven fields. getChapte adds pid and ol_type to the same set.
     */
    public static void getOutline(String provinceId,
                                  String examType,
                                  String examLevel,
                                  String subject,
                                  String sign,
                                  String userId,
                                  String token, NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("province_id", provinceId);
        param.put("exam_type", examType);
        param.put("exam_level", examLevel);
        param.put("subject", subject);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/outline/getRootOutline";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * The parameters begin with token, then userId. The map sorts them as exam_type, province_id,
     * sign, token, type, user_id.
     */
    public static void getOutlineList(String token,
                                      String userId,
                                      String type,
                                      String examType,
                                      String provinceId,
                                      String sign, NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("token", token);
        param.put("user_id", userId);
        param.put("type", type);
        param.put("exam_type", examType);
        param.put("province_id", provinceId);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/drill/getOutlineList";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * Sends ten fields. other_ad_paras is one String, and its inner format is left to the caller.
     */
    public static void getPageAdList(String userId,
                                     String appPageId,
                                     String examType,
                                     String provinceId,
                                     String examLevel,
                                     String cityId,
                                     String jobId,
                                     String subjectId,
                                     String otherAdParas,
                                     String sign, NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("app_page_id", appPageId);
        param.put("exam_type", examType);
        param.put("province_id", provinceId);
        param.put("exam_level", examLevel);
        param.put("city_id", cityId);
        param.put("job_id", jobId);
        param.put("subject_id", subjectId);
        param.put("other_ad_paras", otherAdParas);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/ad/getPageAdList";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * Sends both page and page_no as separate keys. "page" sorts before "page_no" because it is a
     * prefix of it.
     */
    public static void getPaperList(String type,
                                    String provinceId,
                                    String examType,
                                    String sign,
                                    String userId,
                                    String userStatus,
                                    String examLevel,
                                    String page,
                                    String pageNo, NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("type", type);
        param.put("province_id", provinceId);
        param.put("exam_type", examType);
        param.put("sign", sign);
        param.put("user_id", userId);
        param.put("user_status", userStatus);
        param.put("exam_level", examLevel);
        param.put("page", page);
        param.put("page_no", pageNo);
        String value = "https://api.studyhub.example/api/question/getPaperList";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * Same three keys as getMockMeta, sent to the paper meta endpoint.
     */
    public static void getPaperMeta(String paperId,
                                    String sign,
                                    String userId,
                                    NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("paper_id", paperId);
        param.put("sign", sign);
        param.put("user_id", userId);
        String value = "https://api.studyhub.example/api/question/getPaperMetaAndRecords";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * Two fields, exam_type and sign.
     */
    public static void getPaperProvinceList(String examType,
                                            String sign,
                                            NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("exam_type", examType);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/question/getPaperProvinceList";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * course_ids is one String in whatever list format the caller builds.
     */
    public static void getParentCoursesByCourseIds(String courseIds,
                                                   String sign,
                                                   NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("course_ids", courseIds);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/course/getParentCoursesByCourseIds";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * getOpenCourseColumnInfo's four keys plus page.
     */
    public static void getPastOpenCourseList(String provinceId,
                                             String examType,
                                             String userId,
                                             String sign,
                                             String page,
                                             NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("province_id", provinceId);
        param.put("exam_type", examType);
        param.put("user_id", userId);
        param.put("sign", sign);
        param.put("page", page);
        String value = "https://api.studyhub.example/api/course/getPastOpenCourseList";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * Posts seven fields to the same order endpoint as the other order methods here. getPayAl
     * sends these without address_id, placeOrder adds group_id, and placeOrderB adds
     * create_prepay_group.
     */
    public static void getPay(String addressId,
                              String courseId,
                              String discountId,
                              String payType,
                              String token,
                              String userId,
                              String sign,
                              NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("address_id", addressId);
        param.put("course_id", courseId);
        param.put("discount_id", discountId);
        param.put("pay_type", payType);
        param.put("token", token);
        param.put("user_id", userId);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/pay/placeOrder";
        HttpFactroy.getUrlType(2).doPost(value, param, callBack);
    }

    /**
     * getPay's keys without address_id, so six fields go to the same order endpoint.
     */
    public static void getPayAl(String courseId,
                                String discountId,
                                String payType,
                                String token,
                                String userId,
                                String sign,
                                NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("course_id", courseId);
        param.put("discount_id", discountId);
        param.put("pay_type", payType);
        param.put("token", token);
        param.put("user_id", userId);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/pay/placeOrder";
        HttpFactroy.getUrlType(2).doPost(value, param, callBack);
    }

    /**
     * Four-key paged shape by GET.
     */
    public static void getPracticeList(String userId,
                                       String token,
                                       String sign,
                                       String page,
                                       NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("sign", sign);
        param.put("page", page);
        String value = "https://api.studyhub.example/api/question/getPracticeList";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * Sends the same four keys as deletePracticeRecords, by GET here rather than doJsonPost.
     */
    public static void getPracticeMeta(String userId,
                                       String token,
                                       String practiceId,
                                       String sign,
                                       NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("practice_id", practiceId);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/question/getPracticeMeta";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * Sends the exam context (province_id, exam_type, exam_level, subject) with no user fields at
     * all.
     */
    public static void getPreload(String provinceId,
                                  String sign,
                                  String examType,
                                  String examLevel,
                                  String subject,
                                  NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("province_id", provinceId);
        param.put("sign", sign);
        param.put("exam_type", examType);
        param.put("exam_level", examLevel);
        param.put("subject", subject);
        String value = "https://api.studyhub.example/api/user/getPreload";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * Three-credential GET. getQaolSubList takes qaol_id and drops the token.
     */
    public static void getQaolRootList(String userId,
                                       String token,
                                       String sign,
                                       NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/qal/getQaolRootList";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * Sends user_id and qaol_id without token.
     */
    public static void getQaolSubList(String userId,
                                      String qaolId,
                                      String sign,
                                      NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("qaol_id", qaolId);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/qal/getQaolSubList";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * Sends question_id with user_id and token by GET.
     */
    public static void getQuestionInfo(String questionId,
                                       String userId,
                                       String token,
                                       String sign,
                                       NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("question_id", questionId);
        param.put("user_id", userId);
        param.put("token", token);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/question/getQuestionInfo";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * Posts mobile, md5pass, mob_code and sign. Sorted, they run md5pass, mob_code, mobile, sign,
     * because '_' sorts before 'i' in "mob_code" versus "mobile". cancelAccount posts the same
     * four keys elsewhere.
     */
    public static void getRegisted(String mobile,
                                   String md5pass,
                                   String mobCode,
                                   String sign,
                                   NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("mobile", mobile);
        param.put("md5pass", md5pass);
        param.put("mob_code", mobCode);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/user/register";
        HttpFactroy.getUrlType(2).doPost(value, param, callBack);
    }

    /**
     * getRegisted's four keys plus wx_unionid, posted to the same register endpoint.
     */
    public static void getRegistered(String mobile,
                                     String wxUnionid,
                                     String md5pass,
                                     String mobCode,
                                     String sign,
                                     NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("mobile", mobile);
        param.put("wx_unionid", wxUnionid);
        param.put("md5pass", md5pass);
        param.put("mob_code", mobCode);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/user/register";
        HttpFactroy.getUrlType(2).doPost(value, param, callBack);
    }

    /**
     * Uses doJsonPost like savePractice. paper_result is one String, so the caller builds its
     * contents before calling.
     */
    public static void getSavePaper(String userId,
                                    String token,
                                    String paperId,
                                    String paperType,
                                    String sign,
                                    String paperResult,
                                    String saveType,
                                    NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("paper_id", paperId);
        param.put("paper_type", paperType);
        param.put("sign", sign);
        param.put("paper_result", paperResult);
        param.put("save_type", saveType);
        String value = "https://api.studyhub.example/api/question/savePaper";
        HttpFactroy.getUrlType(2).doJsonPost(value, param, callBack);
    }

    /**
     * Sends province_id, exam_type, sign, pid and page to the course list endpoint.
     * getVipCourseList sends the same keys except page.
     */
    public static void getSchedule(String provinceId,
                                   String examType,
                                   String sign,
                                   String pid,
                                   String page,
                                   NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("province_id", provinceId);
        param.put("exam_type", examType);
        param.put("sign", sign);
        param.put("pid", pid);
        param.put("page", page);
        String value = "https://api.studyhub.example/api/course/getCourseList";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * Two-key mobile shape (mobile, sign) by POST.
     */
    public static void getSendFindpass(String mobile,
                                       String sign,
                                       NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("mobile", mobile);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/user/sendFindsec";
        HttpFactroy.getUrlType(2).doPost(value, param, callBack);
    }

    /**
     * Four-key paged shape (user_id, token, sign, page).
     */
    public static void getStudyDays(String userId,
                                    String token,
                                    String sign,
                                    String page,
                                    NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("sign", sign);
        param.put("page", page);
        String value = "https://api.studyhub.example/api/data_course_learn/getStudyDays";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * Sends teacher_id and course_id with paging and user_id, but no token.
     */
    public static void getTeaCourseComment(String teacherId,
                                           String courseId,
                                           String sign,
                                           String page,
                                           String userId,
                                           NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("teacher_id", teacherId);
        param.put("course_id", courseId);
        param.put("sign", sign);
        param.put("page", page);
        param.put("user_id", userId);
        String value = "https://api.studyhub.example/api/course/getTeacherCourseComments";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * Sends teacher_id, user_id, sign and page, with no course filter.
     */
    public static void getTeacherCommentList(String teacherId,
                                             String userId,
                                             String sign,
                                             String page,
                                             NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("teacher_id", teacherId);
        param.put("user_id", userId);
        param.put("sign", sign);
        param.put("page", page);
        String value = "https://api.studyhub.example/api/course/getTeacherCommentList";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * Sends teacher_id, sign and page, with no user identity.
     */
    public static void getTeacherCourses(String teacherId,
                                         String sign,
                                         String page,
                                         NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("teacher_id", teacherId);
        param.put("sign", sign);
        param.put("page", page);
        String value = "https://api.studyhub.example/api/course/getTeacherCourses";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * Four-key paged shape by GET.
     */
    public static void getTodayUpdate(String userId,
                                      String token,
                                      String sign,
                                      String page,
                                      NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("sign", sign);
        param.put("page", page);
        String value = "https://api.studyhub.example/api/qal/getTodayUpdate";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * Three-credential GET. The outcome reaches the caller only through the callback, as with
     * every request method here.
     */
    public static void getToken(String userId,
                                String token,
                                String sign,
                                NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/user/checkToken";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * Three-credential GET.
     */
    public static void getUmengTags(String userId,
                                    String token,
                                    String sign,
                                    NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/user/getUmengTags";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * Sends id, comment_score and content through doGet. Only the edited fields and credentials
     * are included, not course_id or teacher_id.
     */
    public static void getUpdateComment(String userId,
                                        String token,
                                        String id,
                                        String commentScore,
                                        String content,
                                        String sign, NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("id", id);
        param.put("comment_score", commentScore);
        param.put("content", content);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/course/updateComment";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * Posts seven fields and stores the province under the key "province", not "province_id" as
     * the read methods here do. The rest of the exam context keys match getOutline.
     */
    public static void getUpdateuseer(String userId,
                                      String token,
                                      String sign,
                                      String province,
                                      String examType,
                                      String examLevel,
                                      String subject,
                                      NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("sign", sign);
        param.put("province", province);
        param.put("exam_type", examType);
        param.put("exam_level", examLevel);
        param.put("subject", subject);
        String value = "https://api.studyhub.example/api/user/updateUserSetting";
        HttpFactroy.getUrlType(2).doPost(value, param, callBack);
    }

    /**
     * Posts headimgurl to the shared user update endpoint. getUserName and getbacPicture post to
     * the same endpoint with nickname and user_desk_img_url instead, each sending just one changed
     * field.
     */
    public static void getUserAvatar(String userId,
                                     String token,
                                     String headimgurl,
                                     String sign, NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("headimgurl", headimgurl);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/user/update";
        HttpFactroy.getUrlType(2).doPost(value, param, callBack);
    }

    /**
     * Three-credential GET.
     */
    public static void getUserClass(String userId,
                                    String token,
                                    String sign,
                                    NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/data_course_learn/getUserClass";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * Sends use_status with course_id. getUserValidDiscounts sends use_status without course_id.
     */
    public static void getUserCoureseDiscounts(String userId,
                                               String token,
                                               String courseId,
                                               String sign,
                                               String useStatus,
                                               NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("course_id", courseId);
        param.put("sign", sign);
        param.put("use_status", useStatus);
        String value = "https://api.studyhub.example/api/discount/getUserCoureseDiscounts";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * Three-credential GET, with no use_status.
     */
    public static void getUserInvalidDiscounts(String userId,
                                               String token,
                                               String sign,
                                               NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/discount/getUserInvalidDiscounts";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * Three-credential GET.
     */
    public static void getUserMedal(String userId,
                                    String token,
                                    String sign,
                                    NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/data_course_learn/getUserMedal";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * Same four keys as getAbsentMocks.
     */
    public static void getUserMockList(String userId,
                                       String token,
                                       String mockType,
                                       String sign,
                                       NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("mock_type", mockType);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/data_mock/getUserMockList";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * Posts nickname to the shared user update endpoint used by getUserAvatar and getbacPicture.
     */
    public static void getUserName(String userId,
                                   String token,
                                   String nickname,
                                   String sign,
                                   NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("nickname", nickname);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/user/update";
        HttpFactroy.getUrlType(2).doPost(value, param, callBack);
    }

    /**
     * Four-key paged shape. delUserPlayHistory removes entries by course_ids or del_all.
     */
    public static void getUserPlayHistory(String userId,
                                          String token,
                                          String sign,
                                          String page, NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("sign", sign);
        param.put("page", page);
        String value = "https://api.studyhub.example/api/course/getUserPlayHistory";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * Four-key course shape by GET.
     */
    public static void getUserProtocol(String userId,
                                       String token,
                                       String courseId,
                                       String sign,
                                       NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("course_id", courseId);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/pay/getUserProtocol";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * Sends user_id, token, sign and use_status.
     */
    public static void getUserValidDiscounts(String userId,
                                             String token,
                                             String sign,
                                             String useStatus,
                                             NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("sign", sign);
        param.put("use_status", useStatus);
        String value = "https://api.studyhub.example/api/discount/getUserValidDiscounts";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * One field, sign.
     */
    public static void getUsertype(String sign,
                                   NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/user/getUserSettingDict";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * Two-key mobile shape (mobile, sign) by POST.
     */
    public static void getVerification(String mobile,
                                       String sign,
                                       NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("mobile", mobile);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/user/sendRegCode";
        HttpFactroy.getUrlType(2).doPost(value, param, callBack);
    }

    /**
     * Posts mobile, mob_code and sign. Sorted, they run mob_code, mobile, sign.
     */
    public static void getVerificationLogin(String mobile,
                                            String mobCode,
                                            String sign,
                                            NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("mobile", mobile);
        param.put("mob_code", mobCode);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/user/loginByMobileCode";
        HttpFactroy.getUrlType(2).doPost(value, param, callBack);
    }

    /**
     * checkVipAttrConf's six keys plus user_id.
     */
    public static void getVipAttrCourseInfo(String seriesCid,
                                            String attr1,
                                            String attr2,
                                            String attr3,
                                            String attr4,
                                            String sign,
                                            String userId,
                                            NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("series_cid", seriesCid);
        param.put("attr1", attr1);
        param.put("attr2", attr2);
        param.put("attr3", attr3);
        param.put("attr4", attr4);
        param.put("sign", sign);
        param.put("user_id", userId);
        String value = "https://api.studyhub.example/api/vip/getVipAttrCourseInfo";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * Same three keys as getCourse (course_id, sign, user_id), sent to the VIP endpoint.
     */
    public static void getVipCourseInfo(String courseId,
                                        String sign,
                                        String userId,
                                        NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("course_id", courseId);
        param.put("sign", sign);
        param.put("user_id", userId);
        String value = "https://api.studyhub.example/api/vip/getVipCourseInfo";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * getSchedule's keys without page.
     */
    public static void getVipCourseList(String provinceId,
                                        String examType,
                                        String sign,
                                        String pid,
                                        NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("province_id", provinceId);
        param.put("exam_type", examType);
        param.put("sign", sign);
        param.put("pid", pid);
        String value = "https://api.studyhub.example/api/vip/getVipCourseList";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * Identical keys to checkVipAttrConf, sent to the price list endpoint.
     */
    public static void getVipPriceList(String seriesCid,
                                       String attr1,
                                       String attr2,
                                       String attr3,
                                       String attr4,
                                       String sign,
                                       NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("series_cid", seriesCid);
        param.put("attr1", attr1);
        param.put("attr2", attr2);
        param.put("attr3", attr3);
        param.put("attr4", attr4);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/vip/getVipPriceList";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * Sends pid. getVipSubModuleListBook sends file_pid to the same endpoint instead; otherwise
     * the keys match.
     */
    public static void getVipSubModuleList(String userId,
                                           String token,
                                           String segId,
                                           String sign,
                                           String page,
                                           String pid,
                                           NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("seg_id", segId);
        param.put("sign", sign);
        param.put("page", page);
        param.put("pid", pid);
        String value = "https://api.studyhub.example/api/vip/getVipSubModuleList";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * Same endpoint and keys as getVipSubModuleList, with file_pid in place of pid.
     */
    public static void getVipSubModuleListBook(String userId,
                                               String token,
                                               String segId,
                                               String sign,
                                               String page,
                                               String filePid,
                                               NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("seg_id", segId);
        param.put("sign", sign);
        param.put("page", page);
        param.put("file_pid", filePid);
        String value = "https://api.studyhub.example/api/vip/getVipSubModuleList";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * Posts wx_unionid and sign only, with no mobile or user_id.
     */
    public static void getWXLogin(String wxUnionid,
                                  String sign,
                                  NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("wx_unionid", wxUnionid);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/user/loginByWxunionid";
        HttpFactroy.getUrlType(2).doPost(value, param, callBack);
    }

    /**
     * Three-credential GET. setWeekPlan writes plan_days and plan_seconds_per_day.
     */
    public static void getWeekPlan(String userId,
                                   String token,
                                   String sign,
                                   NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/data_course_learn/getWeekPlan";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * One field, sign, with no user identity.
     */
    public static void getWeekPlanConf(String sign,
                                       NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/data_course_learn/getWeekPlanConf";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * Sends date as a String in whatever format the caller uses.
     */
    public static void getWeekReport(String userId,
                                     String token,
                                     String date,
                                     String sign,
                                     NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("date", date);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/data_course_learn/getWeekReport";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * Four-key paged shape by GET.
     */
    public static void getWeekReportList(String userId,
                                         String token,
                                         String sign,
                                         String page,
                                         NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("sign", sign);
        param.put("page", page);
        String value = "https://api.studyhub.example/api/data_course_learn/getWeekReportList";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * Three-credential GET.
     */
    public static void getalitoken(String userId,
                                   String token,
                                   String sign,
                                   NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/user/aliOssAuth";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * Posts user_desk_img_url to the shared user update endpoint.
     */
    public static void getbacPicture(String userId,
                                     String token,
                                     String userDeskImgUrl,
                                     String sign,
                                     NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("user_desk_img_url", userDeskImgUrl);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/user/update";
        HttpFactroy.getUrlType(2).doPost(value, param, callBack);
    }

    /**
     * The only request method here that builds its own sign, so its caller passes just accessToken
     * and the callback.
     */
    public static void loginByOneClick(String accessToken,
                                       NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("accessToken", accessToken);
        // The map holds only accessToken when getSign runs, because sign is put after, so the sign
        // is never computed over itself. Putting sign first would change what getSign sees.
        String sign = PhoneInfo.getSign(new String[]{"accessToken"},param);
        param.put("sign", sign);
        String url = "https://api.studyhub.example/api/user/loginByOneClick";
        HttpFactroy.getUrlType(2).doPost(url, param, callBack);
    }

    /**
     * Posts paper_id, user_id, token, mobile and sign. paperAppoint2 posts the same keys plus
     * appoint_form to the same endpoint.
     */
    public static void paperAppoint(String paperId,
                                    String userId,
                                    String token,
                                    String mobile,
                                    String sign,
                                    NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("paper_id", paperId);
        param.put("user_id", userId);
        param.put("token", token);
        param.put("mobile", mobile);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/question/paperAppoint";
        HttpFactroy.getUrlType(2).doPost(value, param, callBack);
    }

    /**
     * paperAppoint's five keys plus appoint_form, which is one String whose format the caller
     * sets.
     */
    public static void paperAppoint2(String paperId,
                                     String userId,
                                     String token,
                                     String mobile,
                                     String sign,
                                     String appointForm,
                                     NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("paper_id", paperId);
        param.put("user_id", userId);
        param.put("token", token);
        param.put("mobile", mobile);
        param.put("sign", sign);
        param.put("appoint_form", appointForm);
        String value = "https://api.studyhub.example/api/question/paperAppoint";
        HttpFactroy.getUrlType(2).doPost(value, param, callBack);
    }

    /**
     * Posts fifteen fields: getPay's seven plus invite_code through lianbao_course_ids, attr1 to
     * attr4 included. placeCourseOrderOnline sends the same set minus address_id.
     */
    public static void placeCourseOrder(String addressId,
                                        String courseId,
                                        String discountId,
                                        String payType,
                                        String token,
                                        String userId,
                                        String sign,
                                        String inviteCode,
                                        String huabeiFenqiCount,
                                        String dagouCourseIds,
                                        String attr1,
                                        String attr2,
                                        String attr3,
                                        String attr4,
                                        String lianbaoCourseIds, NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("address_id", addressId);
        param.put("course_id", courseId);
        param.put("discount_id", discountId);
        param.put("pay_type", payType);
        param.put("token", token);
        param.put("user_id", userId);
        param.put("sign", sign);
        param.put("invite_code", inviteCode);
        param.put("huabei_fenqi_count", huabeiFenqiCount);
        param.put("dagou_course_ids", dagouCourseIds);
        param.put("attr1", attr1);
        param.put("attr2", attr2);
        param.put("attr3", attr3);
        param.put("attr4", attr4);
        param.put("lianbao_course_ids", lianbaoCourseIds);
        String value = "https://api.studyhub.example/api/pay/placeOrder";
        HttpFactroy.getUrlType(2).doPost(value, param, callBack);
    }

    /**
     * placeCourseOrder's keys without address_id, fourteen in all.
     */
    public static void placeCourseOrderOnline(String courseId,
                                              String discountId,
                                              String payType,
                                              String token,
                                              String userId,
                                              String sign,
                                              String inviteCode,
                                              String huabeiFenqiCount,
                                              String dagouCourseIds,
                                              String attr1,
                                              String attr2,
                                              String attr3,
                                              String attr4,
                                              String lianbaoCourseIds, NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("course_id", courseId);
        param.put("discount_id", discountId);
        param.put("pay_type", payType);
        param.put("token", token);
        param.put("user_id", userId);
        param.put("sign", sign);
        param.put("invite_code", inviteCode);
        param.put("huabei_fenqi_count", huabeiFenqiCount);
        param.put("dagou_course_ids", dagouCourseIds);
        param.put("attr1", attr1);
        param.put("attr2", attr2);
        param.put("attr3", attr3);
        param.put("attr4", attr4);
        param.put("lianbao_course_ids", lianbaoCourseIds);
        String value = "https://api.studyhub.example/api/pay/placeOrder";
        HttpFactroy.getUrlType(2).doPost(value, param, callBack);
    }

    /**
     * getPay's seven keys plus group_id. placeOrderAL drops address_id from the same set.
     */
    public static void placeOrder(String addressId, String courseId,
                                  String discountId, String groupId, String payType,
                                  String token, String userId, String sign, NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("address_id", addressId);
        param.put("course_id", courseId);
        param.put("discount_id", discountId);
        param.put("group_id", groupId);
        param.put("pay_type", payType);
        param.put("token", token);
        param.put("user_id", userId);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/pay/placeOrder";
        HttpFactroy.getUrlType(2).doPost(value, param, callBack);
    }

    /**
     * placeOrder's keys minus address_id, seven in all.
     */
    public static void placeOrderAL(String courseId,
                                    String discountId,
                                    String groupId,
                                    String payType,
                                    String token,
                                    String userId,
                                    String sign, NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("course_id", courseId);
        param.put("discount_id", discountId);
        param.put("group_id", groupId);
        param.put("pay_type", payType);
        param.put("token", token);
        param.put("user_id", userId);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/pay/placeOrder";
        HttpFactroy.getUrlType(2).doPost(value, param, callBack);
    }

    /**
     * getPay's keys plus create_prepay_group. placeOrderBAL is the same without address_id.
     */
    public static void placeOrderB(String addressId,
                                   String courseId,
                                   String discountId,
                                   String payType,
                                   String token,
                                   String userId,
                                   String createPrepayGroup,
                                   String sign,
                                   NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("address_id", addressId);
        param.put("course_id", courseId);
        param.put("discount_id", discountId);
        param.put("pay_type", payType);
        param.put("token", token);
        param.put("user_id", userId);
        param.put("create_prepay_group", createPrepayGroup);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/pay/placeOrder";
        HttpFactroy.getUrlType(2).doPost(value, param, callBack);
    }

    /**
     * placeOrderB's keys without address_id.
     */
    public static void placeOrderBAL(String courseId,
                                     String discountId,
                                     String payType,
                                     String token,
                                     String userId,
                                     String createPrepayGroup,
                                     String sign,
                                     NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("course_id", courseId);
        param.put("discount_id", discountId);
        param.put("pay_type", payType);
        param.put("token", token);
        param.put("user_id", userId);
        param.put("create_prepay_group", createPrepayGroup);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/pay/placeOrder";
        HttpFactroy.getUrlType(2).doPost(value, param, callBack);
    }

    /**
     * getPayAl's six keys plus vip_vaild_time, keyed exactly as written.
     */
    public static void placeVipOrder(String courseId,
                                     String discountId,
                                     String payType,
                                     String token,
                                     String userId,
                                     String sign,
                                     String vipVaildTime,
                                     NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("course_id", courseId);
        param.put("discount_id", discountId);
        param.put("pay_type", payType);
        param.put("token", token);
        param.put("user_id", userId);
        param.put("sign", sign);
        param.put("vip_vaild_time", vipVaildTime);
        String value = "https://api.studyhub.example/api/pay/placeOrder";
        HttpFactroy.getUrlType(2).doPost(value, param, callBack);
    }

    /**
     * Four-key course shape, the same keys as delMyCourse.
     */
    public static void recoveryMyCourse(String userId,
                                        String token,
                                        String courseId,
                                        String sign,
                                        NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("course_id", courseId);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/course/recoveryMyCourse ";
        HttpFactroy.getUrlType(2).doPost(value, param, callBack);
    }

    /**
     * Sends list_id, error_type and question_id, so one question is named inside one filtered
     * list.
     */
    public static void removeError(String userId,
                                   String token,
                                   String listId,
                                   String errorType,
                                   String questionId,
                                   String sign, NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("list_id", listId);
        param.put("error_type", errorType);
        param.put("question_id", questionId);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/fav/removeError";
        HttpFactroy.getUrlType(2).doPost(value, param, callBack);
    }

    /**
     * The parameters run userId, sign, favId, token, unlike removeFavKpoint's userId, token,
     * favId, sign. Swapped String arguments compile and send values under the wrong keys.
     */
    public static void removeFavCourse(String userId,
                                       String sign,
                                       String favId,
                                       String token, NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("sign", sign);
        param.put("token", token);
        param.put("fav_id", favId);
        String value = "https://api.studyhub.example/api/fav/removeFavCourse";
        HttpFactroy.getUrlType(2).doPost(value, param, callBack);
    }

    /**
     * fav_ids is one String carrying several ids in a format set by the caller. removeFavCourse
     * sends a single fav_id.
     */
    public static void removeFavCourseByFavIds(String userId,
                                               String sign,
                                               String favIds,
                                               String token, NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("sign", sign);
        param.put("token", token);
        param.put("fav_ids", favIds);
        String value = "https://api.studyhub.example/api/fav/removeFavCourseByFavIds";
        HttpFactroy.getUrlType(2).doPost(value, param, callBack);
    }

    /**
     * Posts user_id, token, fav_id and sign. removeFavQAL, removeFavQuestion and removeOLFav use
     * the same four keys.
     */
    public static void removeFavKpoint(String userId,
                                       String token,
                                       String favId,
                                       String sign,
                                       NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("fav_id", favId);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/fav/removeFavKpoint";
        HttpFactroy.getUrlType(2).doPost(value, param, callBack);
    }

    /**
     * Same four keys as removeFavKpoint, posted to the Q&A endpoint.
     */
    public static void removeFavQAL(String userId,
                                    String token,
                                    String favId,
                                    String sign,
                                    NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("fav_id", favId);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/qal/removeFavQAL";
        HttpFactroy.getUrlType(2).doPost(value, param, callBack);
    }

    /**
     * Same four keys as removeFavKpoint.
     */
    public static void removeFavQuestion(String userId,
                                         String token,
                                         String favId,
                                         String sign,
                                         NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("fav_id", favId);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/fav/removeFavQuestion";
        HttpFactroy.getUrlType(2).doPost(value, param, callBack);
    }

    /**
     * Same four keys, posted to the col_common endpoint.
     */
    public static void removeOLFav(String userId,
                                   String token,
                                   String favId,
                                   String sign,
                                   NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("fav_id", favId);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/col_common/removeOLFav";
        HttpFactroy.getUrlType(2).doPost(value, param, callBack);
    }

    /**
     * Sends item_id with the credentials, without the nickname and head_url that addPraise posts.
     */
    public static void removePraise(String userId,
                                    String token,
                                    String itemId,
                                    String sign,
                                    NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("item_id", itemId);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/qal/removePraise";
        HttpFactroy.getUrlType(2).doPost(value, param, callBack);
    }

    /**
     * Posts drill_id with nickname and headimgurl.
     */
    public static void reportDrillComplete(String userId,
                                           String token,
                                           String drillId,
                                           String sign,
                                           String nickname,
                                           String headimgurl,
                                           NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("drill_id", drillId);
        param.put("sign", sign);
        param.put("nickname", nickname);
        param.put("headimgurl", headimgurl);
        String value = "https://api.studyhub.example/api/drill/reportDrillComplete";
        HttpFactroy.getUrlType(2).doPost(value, param, callBack);
    }

    /**
     * Posts kpoint_id, drill_id and finish_status. finish_status is passed as given; this method
     * does not check its value.
     */
    public static void reportKpointResult(String userId,
                                          String token,
                                          String sign,
                                          String kpointId,
                                          String drillId,
                                          String finishStatus,
                                          NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("sign", sign);
        param.put("kpoint_id", kpointId);
        param.put("drill_id", drillId);
        param.put("finish_status", finishStatus);
        String value = "https://api.studyhub.example/api/drill/reportKpointResult";
        HttpFactroy.getUrlType(2).doPost(value, param, callBack);
    }

    /**
     * Posts eight fields. did_ids_json is one String that the caller serialises, and
     * kpoint_list_id names the list.
     */
    public static void reportOLKpointResult(String userId,
                                            String token,
                                            String sign,
                                            String courseId,
                                            String colId,
                                            String colsId,
                                            String kpointListId,
                                            String didIdsJson, NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("sign", sign);
        param.put("course_id", courseId);
        param.put("col_id", colId);
        param.put("cols_id", colsId);
        param.put("kpoint_list_id", kpointListId);
        param.put("did_ids_json", didIdsJson);
        String value = "https://api.studyhub.example/api/col_common/reportOLKpointResult";
        HttpFactroy.getUrlType(2).doPost(value, param, callBack);
    }

    /**
     * Posts nine fields to the module status endpoint, which is named differently from this
     * method. finish_status and module_type are sent as given.
     */
    public static void reportOLPortionStatus(String userId,
                                             String courseId,
                                             String colId,
                                             String colsId,
                                             String token,
                                             String moduleId,
                                             String finishStatus,
                                             String sign,
                                             String moduleType, NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("course_id", courseId);
        param.put("col_id", colId);
        param.put("cols_id", colsId);
        param.put("token", token);
        param.put("module_id", moduleId);
        param.put("finish_status", finishStatus);
        param.put("sign", sign);
        param.put("module_type", moduleType);
        String value = "https://api.studyhub.example/api/col_common/reportOLModuleStatus";
        HttpFactroy.getUrlType(2).doPost(value, param, callBack);
    }

    /**
     * Uses doPost, while savePractice uses doJsonPost for almost the same keys. right_del is the
     * only extra key.
     */
    public static void saveErrorPractice(String userId,
                                         String token,
                                         String practiceId,
                                         String sign,
                                         String practiceResult,
                                         String saveType,
                                         String rightDel,
                                         NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("practice_id", practiceId);
        param.put("sign", sign);
        param.put("practice_result", practiceResult);
        param.put("save_type", saveType);
        param.put("right_del", rightDel);
        String value = "https://api.studyhub.example/api/question/saveErrorPractice";
        HttpFactroy.getUrlType(2).doPost(value, param, callBack);
    }

    /**
     * Uses doJsonPost. practice_result is one String, and save_type is passed through unchecked.
     */
    public static void savePractice(String userId,
                                    String token,
                                    String practiceId,
                                    String sign,
                                    String practiceResult,
                                    String saveType,
                                    NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("practice_id", practiceId);
        param.put("sign", sign);
        param.put("practice_result", practiceResult);
        param.put("save_type", saveType);
        String value = "https://api.studyhub.example/api/question/savePractice";
        HttpFactroy.getUrlType(2).doJsonPost(value, param, callBack);
    }

    /**
     * Sends qr_token by GET. sureQRCodeLogin posts the same qr_token with is_sure, so both calls
     * must use one token value.
     */
    public static void scanLoginQRCode(String userId,
                                       String token,
                                       String qrToken,
                                       String sign,
                                       NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("qr_token", qrToken);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/user/scanLoginQRCode";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * keywords is the first parameter but is stored under its own key. Sorted, the keys run
     * keywords, page, sign, user_id, and no token is sent.
     */
    public static void searchCourse(String keywords,
                                    String userId,
                                    String page,
                                    String sign,
                                    NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("keywords", keywords);
        param.put("page", page);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/course/searchCourse";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * Two-key mobile shape by POST. cancelAccount then posts the mob_code together with md5pass.
     */
    public static void sendCancelAccountMobileCode(String mobile,
                                                   String sign,
                                                   NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("mobile", mobile);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/user/sendCancelAccountMobileCode";
        HttpFactroy.getUrlType(2).doPost(value, param, callBack);
    }

    /**
     * Two-key mobile shape by POST. updateMobile sends new_mobile and new_mobile_code with the
     * user credentials.
     */
    public static void sendUpdateMobileCode(String mobile,
                                            String sign,
                                            NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("mobile", mobile);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/user/sendUpdateMobileCode";
        HttpFactroy.getUrlType(2).doPost(value, param, callBack);
    }

    /**
     * The parameters begin token, sign, userId. status is sent as given.
     */
    public static void setCoursePlayRemind(String token,
                                           String sign,
                                           String userId,
                                           String courseId,
                                           String status,
                                           NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("sign", sign);
        param.put("user_id", userId);
        param.put("token", token);
        param.put("course_id", courseId);
        param.put("status", status);
        String value = "https://api.studyhub.example/api/course/setCoursePlayRemind";
        HttpFactroy.getUrlType(2).doPost(value, param, callBack);
    }

    /**
     * Same four keys as getMyMockData, sent through doGet to a notice endpoint.
     */
    public static void setMockNoticeRead(String userId,
                                         String token,
                                         String paperId,
                                         String sign,
                                         NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("paper_id", paperId);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/notice/setMockNoticeRead";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * Sends module_id and notice_type. setNoticeRead names a notice by notice_id instead.
     */
    public static void setModuleNoticeRead(String userId,
                                           String token,
                                           String moduleId,
                                           String sign,
                                           String noticeType,
                                           NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("module_id", moduleId);
        param.put("sign", sign);
        param.put("notice_type", noticeType);
        String value = "https://api.studyhub.example/api/notice/setModuleNoticeRead";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * Same four keys as getNoticeInfo, also by GET.
     */
    public static void setNoticeRead(String userId,
                                     String token,
                                     String noticeId,
                                     String sign,
                                     NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("notice_id", noticeId);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/notice/setNoticeRead";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * Posts plan_days and plan_seconds_per_day as Strings, with no range or number check.
     */
    public static void setWeekPlan(String userId,
                                   String token,
                                   String planDays,
                                   String planSecondsPerDay,
                                   String sign,
                                   NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("plan_days", planDays);
        param.put("plan_seconds_per_day", planSecondsPerDay);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/data_course_learn/setWeekPlan";
        HttpFactroy.getUrlType(2).doPost(value, param, callBack);
    }

    /**
     * Posts qr_token with is_sure. scanLoginQRCode sends the same qr_token by GET without is_sure.
     */
    public static void sureQRCodeLogin(String userId,
                                       String token,
                                       String qrToken,
                                       String isSure,
                                       String sign,
                                       NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("qr_token", qrToken);
        param.put("is_sure", isSure);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/user/sureQRCodeLogin";
        HttpFactroy.getUrlType(2).doPost(value, param, callBack);
    }

    /**
     * Three-credential GET.
     */
    public static void syncNotice(String userId,
                                  String token,
                                  String sign,
                                  NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/notice/syncNotice";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * Four-key course shape. cancelTopMyCourse reverses it with the same arguments.
     */
    public static void topMyCourse(String userId,
                                   String token,
                                   String courseId,
                                   String sign,
                                   NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("course_id", courseId);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/course/topMyCourse";
        HttpFactroy.getUrlType(2).doPost(value, param, callBack);
    }

    /**
     * Posts new_mobile and new_mobile_code with the user credentials. The old mobile is not sent.
     */
    public static void updateMobile(String userId,
                                    String token,
                                    String newMobile,
                                    String newMobileCode,
                                    String sign,
                                    NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("new_mobile", newMobile);
        param.put("new_mobile_code", newMobileCode);
        param.put("sign", sign);
        String value = "https://api.studyhub.example/api/user/updateMobile";
        HttpFactroy.getUrlType(2).doPost(value, param, callBack);
    }

    /**
     * Posts eleven fields: the ten address keys from getAddShipping plus order_id, naming an order
     * instead of an address_id.
     */
    public static void updateOrderAddress(String userId,
                                          String token,
                                          String orderId,
                                          String areaId,
                                          String sign,
                                          String contactName,
                                          String contactNumber,
                                          String postprovince,
                                          String postcity,
                                          String postdist,
                                          String postaddress, NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("order_id", orderId);
        param.put("area_id", areaId);
        param.put("sign", sign);
        param.put("contact_name", contactName);
        param.put("contact_number", contactNumber);
        param.put("postprovince", postprovince);
        param.put("postcity", postcity);
        param.put("postdist", postdist);
        param.put("postaddress", postaddress);
        String value = "https://api.studyhub.example/api/course/updateOrderAddress";
        HttpFactroy.getUrlType(2).doPost(value, param, callBack);
    }

    /**
     * Sends last_position through doGet. updateUserPlayRatio sends last_position_time and other
     * progress fields for the same course.
     */
    public static void updateUserPlay(String userId,
                                      String token,
                                      String courseId,
                                      String sign,
                                      String lastPosition,
                                      NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("course_id", courseId);
        param.put("sign", sign);
        param.put("last_position", lastPosition);
        String value = "https://api.studyhub.example/api/course/updateUserPlay";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * Sends eight fields by GET, including play_ratio, last_position_time and course_total_time.
     * None is computed here, so the caller must derive play_ratio from the other two if they are
     * meant to agree.
     */
    public static void updateUserPlayRatio(String userId,
                                           String token,
                                           String courseId,
                                           String playRatio,
                                           String playType,
                                           String sign,
                                           String lastPositionTime,
                                           String courseTotalTime,
                                           NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("course_id", courseId);
        param.put("play_ratio", playRatio);
        param.put("play_type", playType);
        param.put("sign", sign);
        param.put("last_position_time", lastPositionTime);
        param.put("course_total_time", courseTotalTime);
        String value = "https://api.studyhub.example/api/course/updateUserPlayRatio";
        HttpFactroy.getUrlType(2).doGet(value, param, callBack);
    }

    /**
     * Posts study_seconds with course_name and play_type. This is a write, unlike the GET updates
     * of position and ratio above.
     */
    public static void uploadPlayTime(String userId,
                                      String token,
                                      String courseId,
                                      String courseName,
                                      String studySeconds,
                                      String sign,
                                      String playType,
                                      NewUrlCallback callBack) {
        TreeMap<String, String> param = new TreeMap<>();
        param.put("user_id", userId);
        param.put("token", token);
        param.put("course_id", courseId);
        param.put("course_name", courseName);
        param.put("study_seconds", studySeconds);
        param.put("sign", sign);
        param.put("play_type", playType);
        String value = "https://api.studyhub.example/api/data_course_learn/uploadPlayTime";
        HttpFactroy.getUrlType(2).doPost(value, param, callBack);
    }

}
