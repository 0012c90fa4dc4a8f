"""Stand-in for the music service's social API (CNMnetApiSet api: http://api.musicapp.example live,
http://dev.api.musicapp.example dev) and its image upload (http://file.musicapp.example).

Blogs are named by (cateCd, contentNo): 0101 a member (contentNo = mcode), 0201 an artist, 0204 a
TV program; the requesting member is the mcode parameter. GET reads, POST adds, DELETE removes
(CNHttpManager methods 2, 1, 3). Lists page with pagenum/pagesize. Data: stubs/data/mnet/social.json;
follows, posts, replies, likes, photos, shares and album scores change per run
(core.state("mnet.social")).

  GET /v1/blog/star/get (cateCd, contentNo), /v1/blog/my/get (mcode)   [profile] (CNSocialProfileDataParser)
  GET /v1/blog/list/star                         star blogs (CNSocialStarBlogDataParser)
  GET /v1/follow/{cateCd}/{contentNo}/my (mcode) [{myAct}] (CNSocialIsFollowParser)
  GET /v1/follow/my (mcode, cateCd, contentNo "," joined)   [{cateCd,contentNo,myAct}] per content
  GET /v1/follow/{following|follower}/{cateCd}/{contentNo}[/score]   list (CNSocialFollowListDataParser)
        or [{cnt}]
  POST|DELETE /v1/follow/{cateCd}/{contentNo} (mcode)   follow / unfollow
  GET /v1/{feed|wall}/{cateCd}/{contentNo}       wall: the blog's posts; feed: its posts and those of
        the blogs it follows (CNSocialBlogFeedListDataParser, CNSocialReplyListDataParser)
  POST /v1/wall/{cateCd}/{contentNo} (mcode, content)   writes on that wall
  GET /v1/post/get (postSq), /v1/postprivate/get (postSq, mcode: the owner only)
  GET|POST|DELETE /v1/post[private]/{cateCd}/{contentNo} (mcode, content | postSq)
  GET|POST|DELETE /v1/reply/{cateCd}/{contentNo} (postSq, mcode, content | replySq)
        GET: the post's replies (CNSocialBlogAnswerListDataParser)
  GET|POST|DELETE /v1/like/{cateCd}/{contentNo} (mcode)   [{cateCd,contentNo,likeCnt,valid}]
        (CNSocialLikeCntParser); valid "N" once mcode likes it
  GET /v1/like/scoreList (cateCd, contentNo)     who likes it (CNSocialBlogLikeDataParser)
  GET /v1/photo/{cateCd}/{contentNo}[/score]     photos (CNSocialBlogPhotoDataParser) or [{cnt}]
  POST /v1/photo/{cateCd}/{contentNo} (fileName of an upload, content)   adds a photo
  GET /v1/photo/get (photoSq)                    one photo, data an object; DELETE /v1/photo (photoSq)
  GET|POST /v1/share/{cateCd}/{contentNo}[/score] (mcode, snsType)   share count / share
  GET|POST /v1/albumscore/{albumId} (mcode, score)   [{albumId,starCnt,starUserCnt,myScore}]
  POST http://file.musicapp.example/NewUploadImgDo_mobile.asp   multipart, one file part ->
        data {imgSrc,OrginName,fileName,fileExt,fileSize,ImgWidth,ImgHeight}
        (CNSocialImageUploadDataParser); GET /upload/<fileName> serves the stored file
"""

import email
import email.policy
import struct

import stand_in as core
from hosts import _mnet as m

API_HOSTS = ["api.musicapp.example", "dev.api.musicapp.example"]
FILE_HOST = "file.musicapp.example"
HOSTS = API_HOSTS + [FILE_HOST]

NOW = "2013-03-15 12:00"


def _state():
    with core.LOCK:
        st = core.state("mnet.social")
        if "posts" not in st:
            d = m.data("social")
            for key in ("follows", "posts", "replies", "likes", "photos"):
                st[key] = d[key]
            st["shares"] = {}
            st["scores"] = {}
            st["uploads"] = {}
            st["seq"] = 9000
        return st


def _next(st):
    st["seq"] += 1
    return str(st["seq"])


def _blogs():
    return m.data("social")["blogs"]


def _blog(cate, no):
    for b in _blogs():
        if b["cateCd"] == cate and b["contentNo"] == no:
            return b
    return None


def _member_blog(mcode):
    return _blog("0101", mcode)


def _by_mcode(mcode):
    return m.find(_blogs(), "mcode", mcode) or {}


def _img_user(b):
    return "http://img.live.example/mnet/user/%s.png" % b.get("mcode", "")


def _profile(b, viewer):
    st = _state()
    key = [b["cateCd"], b["contentNo"]]
    following = [f for f in st["follows"] if f["user"] == key]
    followers = [f for f in st["follows"] if f["content"] == key]
    viewer_key = ["0101", viewer]
    item = m.row(b, ("mcode", "userID", "userTitle", "cateCd", "contentNo", "blogSq", "serviceFlg", "userNm",
                     "profileContent", "birthYear", "sex", "lastConnectionDt", "profileImgNm"))
    item.update({"imgUser": _img_user(b), "imgDefaultUser": "http://img.live.example/mnet/user/default.png",
                 "userUrl": "http://www.musicportal.example/blog/%s" % b["userID"],
                 "profileImgPath": "http://img.live.example/mnet/profile/", "gradeScroe": b["gradeScore"],
                 "serviceFriendFlg": "Y", "servicePhotoFlg": "Y", "serviceFollowFlg": "Y", "serviceHistoryFlg": "Y",
                 "searchFlg": "Y", "profileImgNmOri": b["profileImgNm"], "profileImgSize": "77",
                 "profileImgWidth": "16", "proflleImgHeight": "16", "profileImgCreateDt": b["lastConnectionDt"],
                 "genreList": [dict(g, mcode=b["mcode"], createDt=b["lastConnectionDt"]) for g in b["genreList"]],
                 "artistList": [dict(x, mcode=b["mcode"], createDt=b["lastConnectionDt"]) for x in b["artistList"]],
                 "followInfo": [{"followingCnt": str(len(following)), "followerCnt": str(len(followers)),
                                 "followYn": "Y" if any(f["user"] == viewer_key for f in followers) else "N"}]})
    return item


def _blog_info(b):
    item = m.row(b, ("mcode", "userID", "userTitle", "cateCd", "contentNo", "serviceFlg", "blogSq", "userNm",
                     "profileContent", "gradeScore", "sex", "lastConnectionDt", "profileImgNm"))
    item.update({"createDt": b["lastConnectionDt"], "imgUser": _img_user(b),
                 "imgDefaultUser": "http://img.live.example/mnet/user/default.png",
                 "profileImgPath": "http://img.live.example/mnet/profile/", "serviceFriendFlg": "Y",
                 "servicePhotoFlg": "Y", "serviceFollowFlg": "Y", "serviceHistoryFlg": "Y", "searchFlg": "Y"})
    return item


def _artist_meta(artist_id):
    a = m.artists().get(artist_id)
    if a is None:
        return None
    return {"artistId": a["artistid"], "artistNm": a["artistnm"], "displayFlg": "Y", "likeCnt": a["likecnt"],
            "popularCnt": a["followcnt"], "viewCnt": a["logcnt"], "imgArtist": a["artistimage"],
            "imgDefaultArtist": "http://img.live.example/mnet/artist/default.png", "artistType": a["artisttype"],
            "artistTypeCd": a["artisttypecd"], "artistDomain": "Domestic", "artistDomainCd": "01",
            "artistIndex": a["artistnm"][:1], "artistNationality": a["country"], "artistNationalityCd": a["country"],
            "artistPrevActiveNm": "", "artistGender": a["gender"], "artistBirthYmd": a["birthday"],
            "activePeriodStr": a["period"], "artistRoleStr": a["artisttype"], "microBlogUrl": ""}


def _program_meta(program_id):
    p = m.program_map().get(program_id)
    if p is None:
        return None
    clips = [c for c in m.tv()["clips"] if c["programid"] == program_id]
    return {"programId": p["programid"], "programTitle": p["programnm"], "updateDt": NOW, "createDt": NOW,
            "imgProgram": p["imgurl"], "imgDefaultProgram": "http://img.live.example/mnet/program/default.png",
            "imgId": p["programid"], "broadStartYmd": "20120101", "broadEndYmd": "", "genreNm": p["genrenm"],
            "displayFlg": "Y", "channelCd": p["chnl"], "onAirFlg": p["onairflg"], "subGenreNm": p["subgenrenm"],
            "programType": p["programtypenm"], "mainCnt": "1", "clipCnt": str(len(clips))}


def _content_meta(cate, no):
    if cate == "0201":
        return _artist_meta(no)
    if cate == "0204":
        return _program_meta(no)
    return None


def _content_name(cate, no):
    b = _blog(cate, no)
    return b["userTitle"] if b else no


def _follow_item(f, side):
    """A follow as CNSocialFollowListDataParser reads it; blogInfo is that of the other side."""
    cate, no = f["content"]
    ucate, uno = f["user"]
    other = _blog(*(f["content"] if side == "following" else f["user"])) or {}
    item = {"followSq": f.get("followSq", "%s-%s" % (uno, no)), "cateCd": cate, "contentNo": no,
            "contentNm": _content_name(cate, no), "creatDt": f["createDt"],
            "link": "http://www.musicportal.example/blog/%s/%s" % (cate, no),
            "userContentNm": _content_name(ucate, uno), "userContentNmSort": _content_name(ucate, uno).lower(),
            "userCateCd": ucate, "userContentNo": uno}
    if other:
        item["blogInfo"] = _blog_info(other)
    meta = _content_meta(cate, no)
    if meta:
        item["metaInfo"] = meta
    return item


def _post_meta(p):
    gb = p.get("metaGb")
    if gb == "1":
        meta = _artist_meta(p["artistid"])
        return [meta] if meta else []
    if gb in ("2", "3"):
        albs, songs = m.albums(), m.song_map()
        s = songs.get(p.get("songid")) or songs.get(albs.get(p.get("albumid"), {}).get("titlesongid"))
        a = albs[s["albumid"]]
        g = m.genres()[a["genrecd"]]
        meta = {"albumId": a["albumid"], "albumNm": a["albumnm"], "songId": s["songid"], "songNm": s["songnm"],
                "releaseYmd": a["releaseymd"], "artistIds": "\u2669".join(s["artistids"]),
                "artistNms": "\u2669".join(m.artist_names(s["artistids"])), "genreCd": g["genrecd"],
                "genreNm": g["genrenm"], "imgAlbum": a["imgurl"],
                "imgDefaultAlbum": "http://img.live.example/mnet/album/default.png", "likeCnt": a["likecnt"]}
        if gb == "2":
            meta.update({"displayFlg": "Y", "albumType": a["albumtype"], "albumTypeCd": a["albumtypecd"],
                         "albumNumber": a["albumnumber"], "starCnt": a["starcnt"], "viewCnt": a["viewcnt"]})
        else:
            meta.update({"runningTime": s["runningtime"], "displyFlg": s["displayflg"], "adultFlg": s["adultflg"],
                         "stGb": s["stgb"], "dlGb": s["dlgb"], "songType": s["songtype"],
                         "songTypeCd": s["songtypecd"], "relVodFlg": "Y" if s.get("mvid") else "N"})
        return [meta]
    return []


def _reply_item(r):
    author = _by_mcode(r["author"])
    return {"seq": r["replySq"], "replySq": r["replySq"], "postSq": r["postSq"], "mcode": r["author"],
            "userID": author.get("userID", ""), "userTitle": author.get("userTitle", ""),
            "cateCd": author.get("cateCd", ""), "contentNo": author.get("contentNo", ""), "serviceFlg": "Y",
            "createDt": r["createDt"], "actionCd": "0302", "replyCnt": "0", "addGb": "", "contentNm": "",
            "labelCd": "", "userCateCd": author.get("cateCd", ""), "userContentNo": author.get("contentNo", ""),
            "removeYn": "N", "moreFlg": "N", "pluginLike": "Y", "reply": r["content"], "content": r["content"],
            "imgUser": _img_user(author), "imgDefaultUser": "http://img.live.example/mnet/user/default.png"}


def _post_item(p):
    st = _state()
    author = _by_mcode(p["author"])
    cate, no = p["blog"]
    replies = [_reply_item(r) for r in st["replies"] if r["postSq"] == p["postSq"]]
    return {"type": "POST", "pluginShare": "Y", "pluginLike": "Y", "removeYn": "N", "removeKey": p["postSq"],
            "actionCd": "0301", "seq": p["postSq"], "userSq": author.get("blogSq", ""), "postSq": p["postSq"],
            "imgGb": "N", "fromNm": author.get("userNm", ""),
            "fromLink": "http://www.musicportal.example/blog/%s" % author.get("userID", ""),
            "toNm": _content_name(cate, no), "contentNm": _content_name(cate, no), "content": p["content"],
            "createDt": p["createDt"], "metaGb": p.get("metaGb", "0"), "metaInfo": _post_meta(p),
            "replyList": replies, "replyCnt": str(len(replies)), "mcode": p["author"],
            "userID": author.get("userID", ""), "userTitle": author.get("userTitle", ""), "cateCd": cate,
            "contentNo": no, "serviceFlg": "Y", "userCateCd": author.get("cateCd", ""),
            "userContentNo": author.get("contentNo", ""), "imgUser": _img_user(author),
            "imgDefaultUser": "http://img.live.example/mnet/user/default.png",
            "userUrl": "http://www.musicportal.example/blog/%s" % author.get("userID", ""), "private": p["private"]}


def _photo_item(ph):
    cate, no = ph["blog"]
    same = [x for x in _state()["photos"] if x["blog"] == ph["blog"]]
    i = same.index(ph)
    item = m.row(ph, ("photoSq", "imageWidth", "imageHeight", "imageNm", "imageNmOri", "imageSize", "content"))
    item.update({"cateCd": cate, "contentNo": no, "imagePath": ph.get("imagePath", "http://img.live.example/mnet/photo/"),
                 "prePhotoSq": same[i - 1]["photoSq"] if i > 0 else "",
                 "nxtPhotoSq": same[i + 1]["photoSq"] if i + 1 < len(same) else ""})
    return item


def _like_item(cate, no, mcode):
    likes = [x for x in _state()["likes"] if x["cateCd"] == cate and x["contentNo"] == no]
    return {"cateCd": cate, "contentNo": no, "likeCnt": str(len(likes)),
            "valid": "N" if any(x["mcode"] == mcode for x in likes) else "Y"}


def _star_item(b):
    meta = _content_meta(b["cateCd"], b["contentNo"])
    item = m.row(b, ("mcode", "userID", "userTitle", "cateCd", "contentNo", "serviceFlg", "userNm", "blogSq"))
    item.update({"url": "http://www.musicportal.example/blog/%s" % b["userID"], "createDt": b["lastConnectionDt"],
                 "imgUser": _img_user(b), "imgDefaultUser": "http://img.live.example/mnet/user/default.png",
                 "urlSq": b["blogSq"], "metaInfo": [meta] if meta else []})
    return item


# ---------------------------------------------------------------- routes

def _need_blog(cate, no):
    b = _blog(cate, no)
    if b is None:
        raise _Fail("no blog %s/%s" % (cate, no))
    return b


class _Fail(Exception):
    pass


def api(req, a):
    p, method, mcode = req.path, req.method, a.get("mcode", "")
    st = _state()
    r = core.route
    if p == "/v1/blog/star/get":
        return m.envelope([_profile(_need_blog(a.get("cateCd"), a.get("contentNo")), mcode)])
    if p == "/v1/blog/my/get":
        b = _member_blog(mcode)
        if b is None:
            return m.fail("no member %s" % mcode, "EOA06")
        return m.envelope([_profile(b, mcode)])
    if p == "/v1/blog/list/star":
        return m.paged([_star_item(b) for b in _blogs() if b.get("star") == "Y"], req)
    if p == "/v1/follow/my":
        pairs = [(a.get("cateCd", ""), no) for no in m.ids(a.get("contentNo"))]
        return m.envelope([{"cateCd": c, "contentNo": n, "myAct": "Y" if _following(mcode, c, n) else "N"}
                           for c, n in pairs])
    x = r("/v1/follow/{cate}/{no}/my", p)
    if x:
        return m.envelope([{"myAct": "Y" if _following(mcode, x["cate"], x["no"]) else "N"}])
    x = r("/v1/follow/{side}/{cate}/{no}/score", p) or r("/v1/follow/{side}/{cate}/{no}", p)
    if x and x["side"] in ("following", "follower"):
        key = [x["cate"], x["no"]]
        chosen = [f for f in st["follows"] if f["user" if x["side"] == "following" else "content"] == key]
        if p.endswith("/score"):
            return m.envelope([{"cateCd": x["cate"], "contentNo": x["no"], "cnt": str(len(chosen)),
                                x["side"] + "Cnt": str(len(chosen))}])
        return m.paged([_follow_item(f, x["side"]) for f in chosen], req)
    x = r("/v1/follow/{cate}/{no}", p)
    if x and method in ("POST", "DELETE"):
        _need_blog(x["cate"], x["no"])
        if _member_blog(mcode) is None:
            return m.fail("no member %s" % mcode, "EOA06")
        with core.LOCK:
            follows = st["follows"]
            mine = [f for f in follows if f["user"] == ["0101", mcode] and f["content"] == [x["cate"], x["no"]]]
            if method == "POST" and not mine:
                follows.append({"user": ["0101", mcode], "content": [x["cate"], x["no"]], "createDt": NOW,
                                "followSq": _next(st)})
            if method == "DELETE":
                for f in mine:
                    follows.remove(f)
        return m.envelope([{"myAct": "Y" if method == "POST" else "N"}])
    for kind in ("post", "postprivate"):
        if p == "/v1/%s/get" % kind:
            post = m.find(st["posts"], "postSq", a.get("postSq"))
            if post is None or (post["private"] == "Y") != (kind == "postprivate") or \
                    (kind == "postprivate" and post["author"] != mcode):
                return m.fail("no post %s" % a.get("postSq"))
            return m.envelope([_post_item(post)])
        x = r("/v1/%s/{cate}/{no}" % kind, p)
        if x:
            return _posts(req, a, x["cate"], x["no"], "Y" if kind == "postprivate" else "N")
    x = r("/v1/{kind}/{cate}/{no}", p)
    if x and x["kind"] in ("feed", "wall"):
        if x["kind"] == "wall" and method == "POST":
            return _posts(req, a, x["cate"], x["no"], "N")
        _need_blog(x["cate"], x["no"])
        blogs = [[x["cate"], x["no"]]]
        if x["kind"] == "feed":
            blogs += [f["content"] for f in st["follows"] if f["user"] == blogs[0]]
        chosen = [q for q in st["posts"] if q["blog"] in blogs and q["private"] == "N"]
        return m.paged([_post_item(q) for q in sorted(chosen, key=_newest, reverse=True)], req)
    x = r("/v1/reply/{cate}/{no}", p)
    if x:
        return _replies(req, a, method, mcode)
    if p == "/v1/like/scoreList":
        likes = [l for l in st["likes"] if l["cateCd"] == a.get("cateCd") and l["contentNo"] == a.get("contentNo")]
        out = []
        for n, l in enumerate(likes, 1):
            b = _by_mcode(l["mcode"])
            out.append({"mcode": l["mcode"], "userTitle": b.get("userTitle", ""), "userId": b.get("userID", ""),
                        "cateCd": l["cateCd"], "contentNo": l["contentNo"], "createDt": l["createDt"],
                        "userCateCd": b.get("cateCd", ""), "userContentNo": b.get("contentNo", ""),
                        "userUrl": "http://www.musicportal.example/blog/%s" % b.get("userID", ""),
                        "imgUser": _img_user(b), "imgDefaultUser": "http://img.live.example/mnet/user/default.png",
                        "logSq": str(n)})
        return m.paged(out, req)
    x = r("/v1/like/{cate}/{no}", p)
    if x:
        with core.LOCK:
            mine = [l for l in st["likes"] if l["cateCd"] == x["cate"] and l["contentNo"] == x["no"]
                    and l["mcode"] == mcode]
            if method == "POST" and not mine and mcode:
                st["likes"].append({"cateCd": x["cate"], "contentNo": x["no"], "mcode": mcode, "createDt": NOW})
            if method == "DELETE":
                for l in mine:
                    st["likes"].remove(l)
            return m.envelope([_like_item(x["cate"], x["no"], mcode)])
    if p == "/v1/photo/get":
        ph = m.find(st["photos"], "photoSq", a.get("photoSq"))
        if ph is None:
            return m.fail("no photo %s" % a.get("photoSq"))
        return m.envelope(_photo_item(ph))
    if p == "/v1/photo" and method == "DELETE":
        with core.LOCK:
            ph = m.find(st["photos"], "photoSq", a.get("photoSq"))
            if ph is None:
                return m.fail("no photo %s" % a.get("photoSq"))
            st["photos"].remove(ph)
        return m.envelope([{"photoSq": ph["photoSq"], "removeYn": "Y"}])
    x = r("/v1/photo/{cate}/{no}/score", p) or r("/v1/photo/{cate}/{no}", p)
    if x:
        _need_blog(x["cate"], x["no"])
        with core.LOCK:
            if method == "POST":
                up = st["uploads"].get(a.get("fileName", ""))
                if up is None:
                    return m.fail("no upload %s" % a.get("fileName"))
                st["photos"].append({"photoSq": _next(st), "blog": [x["cate"], x["no"]],
                                     "imageWidth": up["ImgWidth"], "imageHeight": up["ImgHeight"],
                                     "imageNm": up["fileName"], "imageNmOri": up["OrginName"],
                                     "imageSize": up["fileSize"], "content": a.get("content", ""),
                                     "imagePath": "http://%s/upload/" % FILE_HOST})
            chosen = [q for q in st["photos"] if q["blog"] == [x["cate"], x["no"]]]
            if p.endswith("/score"):
                return m.envelope([{"cateCd": x["cate"], "contentNo": x["no"], "cnt": str(len(chosen))}])
            return m.paged([_photo_item(q) for q in chosen], req)
    x = r("/v1/share/{cate}/{no}/score", p) or r("/v1/share/{cate}/{no}", p)
    if x:
        key = "%s/%s" % (x["cate"], x["no"])
        with core.LOCK:
            if method == "POST" and not p.endswith("/score"):
                st["shares"][key] = st["shares"].get(key, 0) + 1
            return m.envelope([{"cateCd": x["cate"], "contentNo": x["no"], "shareCnt": str(st["shares"].get(key, 0))}])
    x = r("/v1/albumscore/{album}", p)
    if x:
        al = m.albums().get(x["album"])
        if al is None:
            return m.fail("no album %s" % x["album"])
        with core.LOCK:
            scores = st["scores"].setdefault(x["album"], {})
            if method == "POST":
                try:
                    scores[mcode] = max(1, min(5, int(a.get("score", ""))))
                except ValueError:
                    return m.fail("score must be 1..5")
            return m.envelope([{"albumId": x["album"], "starCnt": str(int(al["starcnt"]) + sum(scores.values())),
                                "starUserCnt": str(int(al["starusercnt"]) + len(scores)),
                                "myScore": str(scores.get(mcode, ""))}])
    return None


def _newest(post):
    return post["createDt"], int(post["postSq"])


def _following(mcode, cate, no):
    return any(f["user"] == ["0101", mcode] and f["content"] == [cate, no] for f in _state()["follows"])


def _posts(req, a, cate, no, private):
    st = _state()
    b = _need_blog(cate, no)
    mcode = a.get("mcode", "")
    if private == "Y" and b["mcode"] != mcode:
        return m.fail("private posts are the owner's only", "EOA00")
    with core.LOCK:
        if req.method == "POST":
            if not a.get("content") or _by_mcode(mcode) == {}:
                return m.fail("mcode and content are required")
            post = {"postSq": _next(st), "blog": [cate, no], "author": mcode, "content": a["content"],
                    "createDt": NOW, "metaGb": "0", "private": private}
            for key, gb in (("songid", "3"), ("albumid", "2"), ("artistid", "1")):
                if a.get(key):
                    post.update({key: a[key], "metaGb": gb})
            st["posts"].append(post)
            return m.envelope([_post_item(post)])
        if req.method == "DELETE":
            post = m.find(st["posts"], "postSq", a.get("postSq"))
            if post is None or post["blog"] != [cate, no] or post["author"] != mcode:
                return m.fail("no post %s of %s" % (a.get("postSq"), mcode))
            st["posts"].remove(post)
            return m.envelope([{"postSq": post["postSq"], "removeYn": "Y"}])
        chosen = [q for q in st["posts"] if q["blog"] == [cate, no] and q["private"] == private]
        return m.paged([_post_item(q) for q in sorted(chosen, key=_newest, reverse=True)], req)


def _replies(req, a, method, mcode):
    st = _state()
    with core.LOCK:
        post = m.find(st["posts"], "postSq", a.get("postSq"))
        if post is None:
            return m.fail("no post %s" % a.get("postSq"))
        if method == "POST":
            if not a.get("content") or _by_mcode(mcode) == {}:
                return m.fail("mcode and content are required")
            st["replies"].append({"replySq": _next(st), "postSq": post["postSq"], "author": mcode,
                                  "content": a["content"], "createDt": NOW})
        if method == "DELETE":
            reply = m.find(st["replies"], "replySq", a.get("replySq"))
            if reply is None or reply["author"] != mcode:
                return m.fail("no reply %s of %s" % (a.get("replySq"), mcode))
            st["replies"].remove(reply)
        return m.paged([_reply_item(x) for x in st["replies"] if x["postSq"] == post["postSq"]], req)


# ---------------------------------------------------------------- upload

def _image_size(b):
    if b[:8] == b"\x89PNG\r\n\x1a\n" and len(b) >= 24:
        return struct.unpack(">II", b[16:24])
    if b[:6] in (b"GIF87a", b"GIF89a"):
        return struct.unpack("<HH", b[6:10])
    if b[:2] == b"\xff\xd8":
        i = 2
        while i + 9 < len(b):
            if b[i] != 0xFF:
                i += 1
                continue
            marker = b[i + 1]
            size = struct.unpack(">H", b[i + 2:i + 4])[0]
            if marker in (0xC0, 0xC1, 0xC2):
                h, w = struct.unpack(">HH", b[i + 5:i + 9])
                return w, h
            i += 2 + size
    return 0, 0


def upload(req):
    ctype = req.header("Content-Type") or ""
    if req.method != "POST" or not ctype.startswith("multipart/form-data"):
        return m.fail("a multipart/form-data POST is required")
    msg = email.message_from_bytes(b"Content-Type: " + ctype.encode("latin-1") + b"\r\n\r\n" + req.body,
                                   policy=email.policy.HTTP)
    files = [part for part in msg.iter_parts() if part.get_filename()]
    if not files:
        return m.fail("no file part")
    part = files[0]
    body = part.get_payload(decode=True) or b""
    width, height = _image_size(body)
    original = part.get_filename()
    ext = original.rsplit(".", 1)[-1].lower() if "." in original else ""
    st = _state()
    with core.LOCK:
        name = "up%s.%s" % (_next(st), ext or "bin")
        item = {"imgSrc": "http://%s/upload/%s" % (FILE_HOST, name), "OrginName": original, "fileName": name,
                "fileExt": ext, "fileSize": str(len(body)), "ImgWidth": str(width), "ImgHeight": str(height)}
        st["uploads"][name] = dict(item, content_type=part.get_content_type(), body=body.hex())
    return m.envelope(item)


def handle(req):
    if req.host == FILE_HOST:
        if req.path == "/NewUploadImgDo_mobile.asp":
            return upload(req)
        if req.path.startswith("/upload/"):
            with core.LOCK:
                up = _state()["uploads"].get(req.path[len("/upload/"):])
            return core.Response(200, bytes.fromhex(up["body"]), up["content_type"]) if up else None
        return None
    if not req.path.startswith("/v1/"):
        return None
    try:
        return api(req, m.args(req))
    except _Fail as e:
        return m.fail(str(e))
