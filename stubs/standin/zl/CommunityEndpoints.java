/*
 * Part of the stand-in backend of the zl half (see ZlBackend): the points mall (goods, exchanges,
 * points history), the forum (posts, comments, likes, topics, the member's page, the likes and
 * comments a member received) and the pushes the message tab and the news screen list (news
 * pushType 2, activities pushType 1, notices pushType 3); deleting a post is SiteEndpoints'. Its
 * own records (goods, exchanges, points, topics, received messages) are seeded per state, beside
 * the posts and messages that ZlState seeds.
 */
package standin.zl;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import standin.Json;
import standin.Pictures;

/**
 * Keeps this group's extra records in a Data object, which is created lazily for each ZlState and
 * held in a WeakHashMap. Every handler registered through member or open, as well as unreadCounts
 * and messages, calls data first, so the seeding has always run before they read. That seeding
 * also edits the shared state's post 60001 and message 70002, so both must already exist. Likes
 * and comments on posts add received entries through notify, and the unread counts and
 * received-message lists read those back. Nickname and avatar changes are copied into the member's
 * existing posts by renameAuthor.
 */
final class CommunityEndpoints implements ZlBackend.Group {
    /** This group's records of one state. */
    private static final class Data {
        final List<Map<String, Object>> goods = new ArrayList<>();
        final List<Map<String, Object>> exchanges = new ArrayList<>();
        final List<Map<String, Object>> points = new ArrayList<>();
        final List<Map<String, Object>> topics = new ArrayList<>();
        /** Likes (type 1) and comments (type 2) that a member (memberId) received. */
        final List<Map<String, Object>> received = new ArrayList<>();

        Data(ZlState s) {
            long now = System.currentTimeMillis();
            goods.add(Json.rec("id", 81001, "giftName", "10元话费", "giftType", 1, "giftQuantity", 50,
                    "integralValue", 100, "picUrl", s.base + "img/gift1.png"));
            goods.add(Json.rec("id", 81002, "giftName", "车载手机支架", "giftType", 0, "giftQuantity", 20,
                    "integralValue", 300, "picUrl", s.base + "img/gift2.png"));
            goods.add(Json.rec("id", 81003, "giftName", "洗车服务券", "giftType", 3, "giftQuantity", 10,
                    "integralValue", 500, "picUrl", s.base + "img/gift3.png"));
            points.add(Json.rec("id", 82001, "memberId", 10001, "source", "充电奖励", "createTime", now - 2 * 86400_000L,
                    "outTradeNo", "CZ30001", "integralValue", 320, "type", 1));
            topics.add(Json.rec("id", 1, "content", "充电体验", "isHot", 1, "isNewest", 0, "isRecommend", 1));
            topics.add(Json.rec("id", 2, "content", "新车分享", "isHot", 0, "isNewest", 1, "isRecommend", 0));

            Map<String, Object> post = ZlState.find(s.posts, "id", 60001);
            post.put("topicId", 1);
            post.put("commentNum", 1);
            ((List<Object>) post.get("commentAndReplyBOList")).add(Json.rec("id", 62001, "commentId", 62001,
                    "type", 1, "fromMemberid", 10002, "fromMemberName", "电动老李", "toMemberName", "",
                    "content", "同感，那边桩很多"));
            post.put("praiseNum", 1);
            ((List<Object>) post.get("praiseRecordBOList")).add(Json.rec("id", 10002, "headPortrait", s.base + "img/head.png"));
            received.add(Json.rec("id", 63001, "memberId", 10001, "type", 2, "dynamicId", 60001,
                    "fromMemberName", "电动老李", "fromMemberPicture", s.base + "img/head.png", "content", "同感，那边桩很多",
                    "isRead", 0, "pushTime", now - 3600_000L));
            received.add(Json.rec("id", 63002, "memberId", 10001, "type", 1, "dynamicId", 60001,
                    "fromMemberName", "电动老李", "fromMemberPicture", s.base + "img/head.png", "content", "赞了你的动态",
                    "isRead", 0, "pushTime", now - 3000_000L));
            List<String> pictures = new ArrayList<>();
            pictures.add(s.base + "img/post1.png");
            pictures.add(s.base + "img/post2.png");
            s.posts.add(Json.rec("id", 60003, "type", 3, "memberId", 10003, "memberInfoBO",
                    Json.rec("headPortrait", s.base + "img/head.png", "nickName", "深圳小陈"),
                    "content", "新车提回来了，第一次快充", "topicId", 2, "topicContent", "新车分享", "city", "深圳市",
                    "address", "南山区科技园", "grade", 0, "commentNum", 0, "praiseNum", 0, "status", 0,
                    "createTime", now - 3 * 86400_000L, "pictureList", pictures,
                    "commentAndReplyBOList", new ArrayList<>(), "praiseRecordBOList", new ArrayList<>()));

            // the seeded system notice is a notice (pushType 3); one more news and notice, three activities
            ZlState.find(s.messages, "id", 70002).put("pushType", 3);
            s.messages.add(push(70003, 2, "充电知识", "冬季充电小贴士", "气温低时请先预热电池再充电。", now - 5 * 3600_000L, s));
            s.messages.add(push(70004, 3, "服务公告", "系统维护通知", "本周日 02:00-04:00 系统维护，暂停充电服务。", now - 86400_000L, s));
            s.messages.add(activity(70005, "充值送券", now - 86400_000L, now + 7 * 86400_000L, s));
            s.messages.add(activity(70006, "新春充电节", now + 2 * 86400_000L, now + 9 * 86400_000L, s));
            s.messages.add(activity(70007, "国庆充电季", now - 20 * 86400_000L, now - 86400_000L, s));
        }

        private static Map<String, Object> push(int id, int type, String title, String summary, String detail, long time,
                                                ZlState s) {
            return Json.rec("id", id, "memberId", 10001, "pushType", type, "title", title, "summary", summary,
                    "detail", detail, "imgUrl", s.base + "img/msg.png", "isReaded", 0, "createTime", time, "toPushTime", time);
        }

        private static Map<String, Object> activity(int id, String title, long start, long end, ZlState s) {
            Map<String, Object> activity = push(id, 1, title, title + "火热进行", "", Math.min(start, System.currentTimeMillis()), s);
            activity.put("httpUrl", s.base + "h5/activity/" + id);
            activity.put("startTime", start);
            activity.put("endTime", end);
            return activity;
        }
    }

    private static final Map<ZlState, Data> DATA = new WeakHashMap<>();

    private static synchronized Data data(ZlState state) {
        return DATA.computeIfAbsent(state, Data::new);
    }

    @Override
    public void register(ZlBackend backend) {
        registerMall(backend);
        registerForum(backend);
        registerPushes(backend);
        registerProfile(backend);
    }

    private static void registerMall(ZlBackend backend) {
        // {pageNo, pageSize, sortMethod?}: goods by points, 0 ascending, 1 descending, else as listed.
        member(backend, "integral.malllist", call -> {
            List<Map<String, Object>> goods = new ArrayList<>(data(call.state).goods);
            int sort = call.integer("sortMethod", -1);
            if (sort == 0 || sort == 1) {
                goods.sort(Comparator.comparingLong(g -> (sort == 0 ? 1 : -1) * num(g.get("integralValue"))));
            }
            return ZlBackend.ok(ZlBackend.page(goods, call));
        });
        member(backend, "integral.getintegraldetail", call ->
                ZlBackend.ok(ZlBackend.page(newest(mine(data(call.state).points, call), "createTime"), call)));
        member(backend, "integral.sitelist", call -> {
            List<Map<String, Object>> sites = new ArrayList<>();
            for (Map<String, Object> site : call.state.sites) {
                sites.add(Json.rec("id", site.get("id"), "name", site.get("name"), "address", site.get("address"),
                        "lat", site.get("lat"), "lng", site.get("lng"), "exchangeStatus", 1));
            }
            return ZlBackend.ok(sites);
        });

        // {goodsId, rechargePhone (phone top-up) | siteName (collected at a site)}: takes the goods'
        // points from the member and one from its stock; answers the points left.
        member(backend, "integral.exchange", call -> {
            Data data = data(call.state);
            Map<String, Object> goods = ZlState.find(data.goods, "id", call.integer("goodsId", -1));
            if (goods == null) {
                return ZlBackend.fail("商品不存在");
            }
            int cost = (int) num(goods.get("integralValue"));
            int have = (int) num(call.member.get("integralValue"));
            int type = (int) num(goods.get("giftType"));
            String phone = call.str("rechargePhone", "");
            String siteName = call.str("siteName", "");
            if (num(goods.get("giftQuantity")) <= 0) {
                return ZlBackend.fail("库存不足");
            }
            if (have < cost) {
                return ZlBackend.fail("积分不足");
            }
            if (type == 1 && !phone.matches("1\\d{10}")) {
                return ZlBackend.fail("请输入正确的充值手机号码");
            }
            if (type == 0 && ZlState.find(call.state.sites, "name", siteName) == null) {
                return ZlBackend.fail("请选择领取站点");
            }
            long now = System.currentTimeMillis();
            call.member.put("integralValue", String.valueOf(have - cost));
            goods.put("giftQuantity", num(goods.get("giftQuantity")) - 1);
            int id = call.state.nextId();
            // a top-up is made at once; goods wait at the site to be collected; others are done
            data.exchanges.add(Json.rec("id", id, "memberId", call.memberId(), "giftName", goods.get("giftName"),
                    "giftType", type, "picUrl", goods.get("picUrl"), "createTime", now, "status", type == 1 ? 5 : type == 0 ? 1 : 2,
                    "rechargeTel", type == 1 ? phone : null, "siteName", type == 0 ? siteName : null));
            data.points.add(Json.rec("id", call.state.nextId(), "memberId", call.memberId(),
                    "source", "兑换" + goods.get("giftName"), "createTime", now, "outTradeNo", "DH" + id,
                    "integralValue", cost, "type", 2));
            return ZlBackend.ok(Json.rec("integralValue", have - cost));
        });
        member(backend, "integral.getpagelist", call ->
                ZlBackend.ok(ZlBackend.page(newest(mine(data(call.state).exchanges, call), "createTime"), call)));

        // {id}: the member collects goods waiting at the site.
        member(backend, "integral.exchangegift", call -> {
            Map<String, Object> exchange = ZlState.find(mine(data(call.state).exchanges, call), "id", call.integer("id", -1));
            if (exchange == null || num(exchange.get("status")) != 1) {
                return ZlBackend.fail("该兑换不可领取");
            }
            exchange.put("status", 2);
            return ZlBackend.ok(exchange);
        });
    }

    private static void registerForum(ZlBackend backend) {
        // {keyword (city)?, hot?, topicId?, dynamicId?, memberId?, pageNo, pageSize}: newest first, or
        // the most liked and commented first when hot.
        open(backend, "forum.getdynamiclist", call -> {
            List<Map<String, Object>> posts = new ArrayList<>();
            for (Map<String, Object> post : call.state.posts) {
                if (matches(post, "city", call.str("keyword", null)) && matches(post, "topicId", call.str("topicId", null))
                        && matches(post, "id", call.str("dynamicId", null)) && matches(post, "memberId", call.str("memberId", null))) {
                    posts.add(post);
                }
            }
            posts = newest(posts, "createTime");
            if (call.integer("hot", 0) == 1) {
                posts.sort(Comparator.comparingLong(p -> -(num(p.get("praiseNum")) + num(p.get("commentNum")))));
            }
            return ZlBackend.bare(ZlBackend.page(posts, call));
        });
        open(backend, "forum.gettopiclist", call -> {
            List<Map<String, Object>> topics = data(call.state).topics;
            for (Map<String, Object> topic : topics) {
                int discuss = 0;
                for (Map<String, Object> post : call.state.posts) {
                    discuss += String.valueOf(topic.get("id")).equals(String.valueOf(post.get("topicId"))) ? 1 : 0;
                }
                topic.put("discussNum", discuss);
            }
            return ZlBackend.bare(Json.rec("forumSetting", Json.rec("isShowCommentNum", 1),
                    "pageInfo", ZlBackend.page(topics, call)));
        });

        // {content, city?, address?, lat?, lng?, pictures ("url,url")?, topicId?, type 2 text | 3 pictures}
        member(backend, "forum.releasedynamic", call -> {
            String content = call.str("content", "").trim();
            if (content.isEmpty()) {
                return ZlBackend.fail("分享内容不能为空");
            }
            Integer topicId = call.params.has("topicId") ? call.integer("topicId", 0) : null;
            Map<String, Object> topic = topicId == null ? null : ZlState.find(data(call.state).topics, "id", topicId);
            if (topicId != null && topic == null) {
                return ZlBackend.fail("话题不存在");
            }
            List<String> pictures = new ArrayList<>();
            for (String url : call.str("pictures", "").split(",")) {
                if (!url.isEmpty()) {
                    pictures.add(url);
                }
            }
            call.state.posts.add(0, Json.rec("id", call.state.nextId(), "type", pictures.isEmpty() ? 2 : 3,
                    "memberId", call.memberId(), "memberInfoBO", author(call.member), "content", content,
                    "topicId", topicId, "topicContent", topic == null ? null : topic.get("content"),
                    "city", call.str("city", null), "address", call.str("address", null), "grade", 0,
                    "commentNum", 0, "praiseNum", 0, "status", 0, "createTime", System.currentTimeMillis(),
                    "pictureList", pictures, "commentAndReplyBOList", new ArrayList<>(), "praiseRecordBOList", new ArrayList<>()));
            return ZlBackend.ok(Json.rec("message", "发布成功"));
        });

        // {dynamicId}: likes the post, or takes the member's like back; answers {status, praiseNum}.
        member(backend, "forum.praise", call -> {
            Map<String, Object> post = post(call);
            if (post == null) {
                return ZlBackend.fail("动态不存在");
            }
            List<Map<String, Object>> likes = (List<Map<String, Object>>) post.get("praiseRecordBOList");
            Map<String, Object> mine = ZlState.find(likes, "id", call.memberId());
            if (mine != null) {
                likes.remove(mine);
            } else {
                likes.add(Json.rec("id", call.memberId(), "headPortrait", call.member.get("headPortrait")));
                notify(call, post.get("memberId"), 1, post.get("id"), "赞了你的动态");
            }
            post.put("praiseNum", likes.size());
            return ZlBackend.ok(Json.rec("status", mine == null ? 1 : 0, "praiseNum", likes.size()));
        });

        // {dynamicId, content, type 1 comment | 2 reply, commentId (the comment replied within)?,
        // replyId?, toMemberId, fromMemberName, toMemberName}: answers the new entry.
        member(backend, "forum.comment", call -> {
            Map<String, Object> post = post(call);
            String content = call.str("content", "").trim();
            if (post == null) {
                return ZlBackend.fail("动态不存在");
            }
            if (content.isEmpty()) {
                return ZlBackend.fail("评论内容不能为空");
            }
            int id = call.state.nextId();
            int type = call.integer("type", 1);
            Map<String, Object> entry = Json.rec("id", id, "commentId", type == 1 ? id : call.integer("commentId", 0),
                    "type", type, "fromMemberid", call.memberId(), "fromMemberName", call.str("fromMemberName", ""),
                    "toMemberName", call.str("toMemberName", ""), "content", content);
            ((List<Object>) post.get("commentAndReplyBOList")).add(entry);
            post.put("commentNum", num(post.get("commentNum")) + 1);
            notify(call, type == 1 ? post.get("memberId") : call.integer("toMemberId", 0), 2, post.get("id"), content);
            return ZlBackend.ok(entry);
        });

        // {id, type}: deletes the member's own comment or reply.
        member(backend, "forum.deletecomment", call -> {
            for (Map<String, Object> post : call.state.posts) {
                List<Map<String, Object>> entries = (List<Map<String, Object>>) post.get("commentAndReplyBOList");
                Map<String, Object> entry = ZlState.find(entries, "id", call.integer("id", -1));
                if (entry != null) {
                    if (num(entry.get("fromMemberid")) != call.memberId()) {
                        return ZlBackend.fail("只能删除自己的评论");
                    }
                    entries.remove(entry);
                    post.put("commentNum", num(post.get("commentNum")) - 1);
                    return ZlBackend.ok(null);
                }
            }
            return ZlBackend.fail("评论不存在");
        });

        // {type 2 posts | 1 site reviews, pageNo, pageSize}: the member's own.
        member(backend, "forum.getmemberdynamic", call -> {
            List<Map<String, Object>> posts = new ArrayList<>();
            boolean reviews = call.integer("type", 2) == 1;
            for (Map<String, Object> post : call.state.posts) {
                if (num(post.get("memberId")) == call.memberId() && (num(post.get("type")) == 1) == reviews) {
                    posts.add(post);
                }
            }
            return ZlBackend.bare(ZlBackend.page(posts, call));
        });
        member(backend, "forum.getmemberlikedynamic", call -> {
            List<Map<String, Object>> posts = new ArrayList<>();
            for (Map<String, Object> post : call.state.posts) {
                if (ZlState.find((List<Map<String, Object>>) post.get("praiseRecordBOList"), "id", call.memberId()) != null) {
                    posts.add(post);
                }
            }
            return ZlBackend.bare(ZlBackend.page(posts, call));
        });

        // The member's name and avatar, count of posts and of the comments and likes they got.
        member(backend, "forum.getpersoninfo", call -> {
            int dynamics = 0;
            long comments = 0;
            long likes = 0;
            for (Map<String, Object> post : call.state.posts) {
                if (num(post.get("memberId")) == call.memberId()) {
                    dynamics += num(post.get("type")) == 1 ? 0 : 1;
                    comments += num(post.get("commentNum"));
                    likes += num(post.get("praiseNum"));
                }
            }
            return ZlBackend.ok(Json.rec("nickName", call.member.get("nickName"), "headPortrait",
                    call.member.get("headPortrait"), "dynamicNum", dynamics, "commentNum", comments, "praiseNum", likes));
        });

        // {type 1 likes | 2 comments}: what the member received, newest first.
        member(backend, "forum.getreceivedmessages", call ->
                ZlBackend.bare(newest(received(call), "pushTime")));
        member(backend, "forum.markmessagesread", call -> {
            for (Map<String, Object> message : received(call)) {
                message.put("isRead", 1);
            }
            return ZlBackend.ok(null);
        });
    }

    private static void registerPushes(ZlBackend backend) {
        member(backend, "push.getmsglist", call -> ZlBackend.ok(ZlBackend.page(pushes(call, 2), call)));
        member(backend, "push.getmessagepage", call -> ZlBackend.ok(ZlBackend.page(pushes(call, 2), call)));
        member(backend, "push.getactivitylist", call -> ZlBackend.ok(ZlBackend.page(pushes(call, 1), call)));
        member(backend, "push.getnoticepage", call -> ZlBackend.ok(ZlBackend.page(pushes(call, 3), call)));

        // {everyPushIdList: [id]}: those pushes of the member are read.
        member(backend, "push.markpushread", call -> {
            for (JsonElement id : array(call, "everyPushIdList")) {
                Map<String, Object> push = ZlState.find(mine(call.state.messages, call), "id", id.getAsLong());
                if (push != null) {
                    push.put("isReaded", 1);
                }
            }
            return ZlBackend.ok(null);
        });

        // {pushTypeList: [type]}: the member's pushes of those types are read.
        ZlBackend.Handler readTypes = call -> {
            for (JsonElement type : array(call, "pushTypeList")) {
                for (Map<String, Object> push : pushes(call, type.getAsInt())) {
                    push.put("isReaded", 1);
                }
            }
            return ZlBackend.ok(null);
        };
        member(backend, "push.submitpushtypes", readTypes);
        member(backend, "push.updatepushtype", readTypes);
        member(backend, "push.markpushtyperead", readTypes);
    }

    private static void registerProfile(ZlBackend backend) {
        // {nickName}: at most 8 characters; the member's posts show it too.
        member(backend, "member.modifynickname", call -> {
            String nickName = call.str("nickName", "").trim();
            if (nickName.isEmpty() || nickName.length() > 8) {
                return ZlBackend.fail("昵称为1至8个字符");
            }
            call.member.put("nickName", nickName);
            renameAuthor(call);
            return ZlBackend.ok(nickName);
        });

        // multipart "uploadFile" (an image) + "params" {memberId}: the member's new avatar; answers its URL.
        member(backend, "member.uploadheadportrait", call -> {
            byte[] file = call.parts.get("uploadFile");
            if (file == null || file.length == 0) {
                return ZlBackend.fail("请选择头像图片");
            }
            String url = Pictures.keep(call.state.base + "img/head/" + call.memberId() + "-" + call.state.nextId() + ".jpg", file);
            call.member.put("headPortrait", url);
            renameAuthor(call);
            return ZlBackend.ok(url);
        });
    }

    /** Unread counts for the message tab (added to push.getunreadcount's answer). */
    static Map<String, Object> unreadCounts(ZlBackend.ZlCall call) {
        data(call.state);
        Map<String, Object> counts = Json.rec();
        Map<String, Object> latest = null;
        int[] byType = new int[4];
        for (Map<String, Object> push : mine(call.state.messages, call)) {
            int type = (int) num(push.get("pushType"));
            if (type >= 1 && type <= 3 && num(push.get("isReaded")) == 0) {
                byType[type]++;
            }
            if (type == 1 && (latest == null || num(push.get("toPushTime")) > num(latest.get("toPushTime")))) {
                latest = push;
            }
        }
        int[] received = new int[3];
        for (Map<String, Object> message : mine(data(call.state).received, call)) {
            received[(int) num(message.get("type"))] += num(message.get("isRead")) == 0 ? 1 : 0;
        }
        counts.put("msgCount", byType[2]);
        counts.put("activityCount", byType[1]);
        counts.put("noticeCount", byType[3]);
        counts.put("activityTitle", latest == null ? null : latest.get("title"));
        counts.put("activityTime", latest == null ? 0 : latest.get("toPushTime"));
        counts.put("praiseCount", received[1]);
        counts.put("commentCount", received[2]);
        return counts;
    }

    /** The state's pushes, this group's seeded ones among them. */
    static List<Map<String, Object>> messages(ZlState state) {
        data(state);
        return state.messages;
    }

    private static List<Map<String, Object>> pushes(ZlBackend.ZlCall call, int type) {
        List<Map<String, Object>> pushes = new ArrayList<>();
        for (Map<String, Object> push : mine(call.state.messages, call)) {
            if (num(push.get("pushType")) == type) {
                pushes.add(push);
            }
        }
        return newest(pushes, "toPushTime");
    }

    private static List<Map<String, Object>> received(ZlBackend.ZlCall call) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> message : mine(data(call.state).received, call)) {
            if (num(message.get("type")) == call.integer("type", 1)) {
                list.add(message);
            }
        }
        return list;
    }

    /** A received like (type 1) or comment (type 2) for the member toMemberId, unless it is the sender. */
    private static void notify(ZlBackend.ZlCall call, Object toMemberId, int type, Object dynamicId, String content) {
        if (num(toMemberId) != call.memberId()) {
            data(call.state).received.add(Json.rec("id", call.state.nextId(), "memberId", num(toMemberId), "type", type,
                    "dynamicId", dynamicId, "fromMemberName", author(call.member).get("nickName"),
                    "fromMemberPicture", call.member.get("headPortrait"), "content", content, "isRead", 0,
                    "pushTime", System.currentTimeMillis()));
        }
    }

    /** The member's name and avatar as their posts show them (a masked phone without a nickname). */
    static Map<String, Object> author(Map<String, Object> member) {
        String nickName = String.valueOf(member.get("nickName"));
        return Json.rec("headPortrait", member.get("headPortrait"), "nickName", nickName.isEmpty()
                ? String.valueOf(member.get("phone")).replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2") : nickName);
    }

    private static void renameAuthor(ZlBackend.ZlCall call) {
        for (Map<String, Object> post : call.state.posts) {
            if (num(post.get("memberId")) == call.memberId()) {
                post.put("memberInfoBO", author(call.member));
            }
        }
    }

    private static Map<String, Object> post(ZlBackend.ZlCall call) {
        return ZlState.find(call.state.posts, "id", call.integer("dynamicId", -1));
    }

    private static List<Map<String, Object>> mine(List<Map<String, Object>> records, ZlBackend.ZlCall call) {
        return ZlState.mine(records, call.memberId());
    }

    private static List<Map<String, Object>> newest(List<Map<String, Object>> records, String timeKey) {
        List<Map<String, Object>> list = new ArrayList<>(records);
        list.sort(Comparator.comparingLong(r -> -num(r.get(timeKey))));
        return list;
    }

    /** True without a filter value, else when the record's key holds it. */
    private static boolean matches(Map<String, Object> record, String key, String value) {
        return value == null || value.equals(String.valueOf(record.get(key)));
    }

    /** A member method whose handler sees this group's records of the state. */
    private static void member(ZlBackend backend, String method, ZlBackend.Handler handler) {
        backend.member(method, call -> {
            data(call.state);
            return handler.answer(call);
        });
    }

    private static void open(ZlBackend backend, String method, ZlBackend.Handler handler) {
        backend.open(method, call -> {
            data(call.state);
            return handler.answer(call);
        });
    }

    private static JsonArray array(ZlBackend.ZlCall call, String key) {
        JsonElement e = call.params.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** A number held as a Number or as text; 0 for anything else. */
    private static long num(Object value) {
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        try {
            return value == null ? 0 : (long) Double.parseDouble(String.valueOf(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
