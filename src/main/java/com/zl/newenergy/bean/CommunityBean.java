/*
 * Maps a page of forum dynamics together with the screen state the list needs. CommunityBean
 * implements IBaseBean and DataBean implements IBaseListBean, so paging code can read the code,
 * hasNext and the rows without knowing the row type. Each row is a MultiItemEntity whose item type
 * is the dynamic type, so a multi-type adapter picks the layout per row. Rows nest the author, an
 * optional charging site, the comments and replies, and the likers. Setters on counters, like
 * status, likers and two transient fields let the screen update a row in place.
 */
package com.zl.newenergy.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * A page of forum dynamics (forum envelope: {code, msg, data: page}, code "0000" = success).
 * Dynamic type 1 = text with a charging site, 2 = text only, 3 = text with pictures.
 */
public class CommunityBean implements IBaseBean {
    private String code;
    private String msg;
    private DataBean data;

    @Override
    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public DataBean getData() {
        return data;
    }

    /**
     * Paging code asks isHasNext() after each load; false means this is the last page and no
     * further page exists.
     */
    public static class DataBean implements IBaseListBean {
        private int pageNo;
        private boolean hasNext;
        private List<PageListBean> pageList;

        public int getPageNo() {
            return pageNo;
        }

        @Override
        public boolean isHasNext() {
            return hasNext;
        }

        @Override
        public List<PageListBean> getPageList() {
            return pageList;
        }

        public static class PageListBean implements MultiItemEntity {
            private int id;
            private int type;
            private int memberId;
            /**
             * The author's avatar and nickname; memberId holds the author's id separately.
             */
            private MemberInfoBOBean memberInfoBO;
            private String content;
            private String topicContent;
            private int topicId;
            private List<String> pictureList;
            private String city;
            private String address;
            /**
             * Kept as a float so fractional grades such as 4.5 are not cut to 4.
             */
            private float grade;
            /**
             * Used by type 1 dynamics, which show a charging site; check it for null before
             * reading it on rows of other types.
             */
            private ChargeSiteVOBean chargeSiteBO;
            /**
             * Both counters come from the server; setCommentNum and setPraiseNum let the screen
             * change them locally, e.g. praiseNum 4 becomes 5 after a like, without reloading the
             * page.
             */
            private int commentNum;
            private int praiseNum;
            /** 1 = the member likes it. */
            private int status;
            private long createTime;
            private List<CommentAndReplyBOListBean> commentAndReplyBOList;
            /**
             * Replaced as a whole through setPraiseRecordBOList, so the screen can add its own
             * type 1 summary row to the server's liker rows.
             */
            private List<PraiseRecordBOListBean> praiseRecordBOList;
            /** Screen state, not sent by the server. */
            private transient CharSequence contentSpan;
            /**
             * No value comes from the server, so it defaults to false and a freshly parsed row
             * shows its comments collapsed.
             */
            private transient boolean commentExpand;

            /**
             * Returns the raw dynamic type, so the adapter's layout keys must be exactly 1, 2 and
             * 3; e.g. a row with type 3 takes the text-with-pictures layout.
             */
            @Override
            public int getItemType() {
                return type;
            }

            public int getId() {
                return id;
            }

            public int getMemberId() {
                return memberId;
            }

            public MemberInfoBOBean getMemberInfoBO() {
                return memberInfoBO;
            }

            public String getContent() {
                return content;
            }

            public String getTopicContent() {
                return topicContent;
            }

            public int getTopicId() {
                return topicId;
            }

            public List<String> getPictureList() {
                return pictureList;
            }

            public String getCity() {
                return city;
            }

            public String getAddress() {
                return address;
            }

            public float getGrade() {
                return grade;
            }

            public ChargeSiteVOBean getChargeSiteBO() {
                return chargeSiteBO;
            }

            public int getCommentNum() {
                return commentNum;
            }

            public void setCommentNum(int commentNum) {
                this.commentNum = commentNum;
            }

            public int getPraiseNum() {
                return praiseNum;
            }

            public void setPraiseNum(int praiseNum) {
                this.praiseNum = praiseNum;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public long getCreateTime() {
                return createTime;
            }

            public List<CommentAndReplyBOListBean> getCommentAndReplyBOList() {
                return commentAndReplyBOList;
            }

            public List<PraiseRecordBOListBean> getPraiseRecordBOList() {
                return praiseRecordBOList;
            }

            public void setPraiseRecordBOList(List<PraiseRecordBOListBean> praiseRecordBOList) {
                this.praiseRecordBOList = praiseRecordBOList;
            }

            /**
             * Null until setContentSpan stores a formatted version of the content, so a null here
             * means the text still has to be built.
             */
            public CharSequence getContentSpan() {
                return contentSpan;
            }

            public void setContentSpan(CharSequence contentSpan) {
                this.contentSpan = contentSpan;
            }

            public boolean isCommentExpand() {
                return commentExpand;
            }

            public void setCommentExpand(boolean commentExpand) {
                this.commentExpand = commentExpand;
            }

            public static class MemberInfoBOBean {
                private String headPortrait;
                private String nickName;

                public String getHeadPortrait() {
                    return headPortrait;
                }

                public String getNickName() {
                    return nickName;
                }
            }

            public static class ChargeSiteVOBean {
                private int id;
                private String name;
                private String address;
                /**
                 * Kept as strings; parse them to numbers before any map or distance use.
                 */
                private String lat;
                private String lng;
                /** 1 = open to the public. */
                private int isShare;
                /**
                 * Whether this member has marked the site as a favourite, as the server reported
                 * it for this page.
                 */
                private boolean voIsFavorite;
                /**
                 * The site's pictures; each entry carries only an image URL.
                 */
                private List<ChargeSiteImageBOListBean> chargeSiteImageBOList;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getAddress() {
                    return address;
                }

                public String getLat() {
                    return lat;
                }

                public String getLng() {
                    return lng;
                }

                public int getIsShare() {
                    return isShare;
                }

                public boolean isVoIsFavorite() {
                    return voIsFavorite;
                }

                public List<ChargeSiteImageBOListBean> getChargeSiteImageBOList() {
                    return chargeSiteImageBOList;
                }

                public static class ChargeSiteImageBOListBean {
                    private String imgUrl;

                    public String getImgUrl() {
                        return imgUrl;
                    }
                }
            }

            /** type 1 = a comment on the dynamic, 2 = a reply to a comment (commentId). */
            public static class CommentAndReplyBOListBean {
                private int id;
                /**
                 * For a type 2 reply, commentId names the comment it answers, so replies can be
                 * grouped under that comment; id is this entry's own id.
                 */
                private int commentId;
                private int type;
                private int fromMemberid;
                private String fromMemberName;
                /**
                 * Used with type 2 replies to show whom the reply addresses.
                 */
                private String toMemberName;
                private String content;

                public int getId() {
                    return id;
                }

                public int getCommentId() {
                    return commentId;
                }

                public int getType() {
                    return type;
                }

                public int getFromMemberid() {
                    return fromMemberid;
                }

                public String getFromMemberName() {
                    return fromMemberName;
                }

                public String getToMemberName() {
                    return toMemberName;
                }

                public String getContent() {
                    return content;
                }
            }

            /** A liker's avatar (type 0), or the "and n more" line the screen adds (type 1). */
            public static class PraiseRecordBOListBean implements MultiItemEntity {
                /**
                 * All fields have setters so the screen can build the type 1 summary row itself,
                 * setting type 1 and a text in content while headPortrait stays null.
                 */
                private int id;
                private int type;
                private String headPortrait;
                private String content;

                /**
                 * Returns type, so 0 selects the avatar layout and 1 the summary layout.
                 */
                @Override
                public int getItemType() {
                    return type;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public String getHeadPortrait() {
                    return headPortrait;
                }

                public void setHeadPortrait(String headPortrait) {
                    this.headPortrait = headPortrait;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }
            }
        }
    }
}
