"""Stand-in for the web pages the app shows in its web views (WebViewActivity, MwaveWebViewActivity,
MwaveNewsActivity, MwaveVideoActivity): plain HTML pages computed from the host, path and query.
Each page has a <title> and an <h1> heading; lists link to the pages the stand-in also serves.

  www.live.example, dev.live.example (CNBaseApiSet web hosts, CNApiSetEx.get*WebUrl)
    /kpopapp/notice.m?langCd=ENG|KOR|JPN|CHN|TWN|GNB   the notices in that language (GNB and any
                                                      other code: English), newest first
    /kpopapp/tutorial.m, /kpopapp/moreapps.m, /kpopapp/member/terms.m, /kpopapp/member/policy.m
    /kpopapp/member/forget_password_step1.m, /kpopapp/member/signup_step1.m   a form (e-mail) whose
        next step (..._step2.m?email=) answers with the address; no e-mail: 400
  m.news.example (English), jpm. (Japanese), cnm. (Simplified), twm.news.example (Traditional
  Chinese) -- MwaveNewsActivity; m.news-portal.example (English; the "popular" video page)
    /news/news_list.asp?kpopAppFlag=Y&category=all|01|02|03|04|0108   the news of that category in
        the host's language, newest first (musai/news.json); /news/news_view.asp?news_id=N one article
  m.video-portal.example, m.portal.example (VideoCommonConstant, VerticalMainMenu's video link)
    /mobileweb/mnettv/recentvideo.m, /mobileweb/tv/recentvideo.m   the clips newest first (musai/videos.json)
    /mobileweb/mnettv/clip.m?clip_id=N      one clip (the home screen's CLIP_URL)
    /mobileweb/mnettv/programsair.m         the programs; /mobileweb/mcountdown/vod/episodes.m?
        searchProgramVO.program_id=N the episodes of one program; /mobileweb/kpop/musicvideos.m
Data: stubs/data/web/pages.json (notices, documents, forms, programs, episodes, music videos) and
musai.py's news and videos. Unknown ids answer 404; other paths are left to other modules.
"""

import html

import stand_in as core

WEB_HOSTS = ["www.live.example", "dev.live.example"]
NEWS_HOSTS = {"m.news.example": "en", "jpm.news.example": "ja", "cnm.news.example": "zh_CN",
              "twm.news.example": "zh_TW", "m.news-portal.example": "en"}
VIDEO_HOSTS = ["m.video-portal.example", "m.portal.example"]
HOSTS = WEB_HOSTS + sorted(NEWS_HOSTS) + VIDEO_HOSTS

NEWS_CATEGORIES = {"all": "All News", "01": "Issue", "02": "K-pop News", "03": "K-drama & Movie News",
                   "04": "K-culture", "0108": "Interview"}
CLIP_URL = "http://m.video-portal.example/mobileweb/mnettv/clip.m?clip_id=%d&isWebInApp=no"
EPISODES_URL = "http://m.video-portal.example/mobileweb/mcountdown/vod/episodes.m?searchProgramVO.program_id=%d&isWebInApp=no"


def _e(s):
    return html.escape(str(s))


def _page(title, parts, status=200):
    """An HTML page: <h1>title</h1> and the given parts (already HTML)."""
    return core.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>%s</title></head>"
                     "<body><h1>%s</h1>%s</body></html>" % (_e(title), _e(title), "".join(parts)), status)


def _list(rows, empty):
    """rows: (text, href or None, note); an empty list gives the empty line."""
    if not rows:
        return "<p class=\"empty\">%s</p>" % _e(empty)
    items = []
    for text, href, note in rows:
        label = "<a href=\"%s\">%s</a>" % (_e(href), _e(text)) if href else _e(text)
        items.append("<li>%s <span>%s</span></li>" % (label, _e(note)))
    return "<ul>%s</ul>" % "".join(items)


def _pages():
    return core.data("web", "pages")


# ---------------------------------------------------------------- www.live.example

def _web(req):
    p = req.path
    pages = _pages()
    if p == "/kpopapp/notice.m":
        lang = req.arg("langCd", "GNB")
        if lang not in pages["notices"]:
            lang = "ENG"
        notices = sorted(pages["notices"][lang], key=lambda n: n["date"], reverse=True)
        parts = ["<section><h2>%s</h2><p>%s</p><span>%s</span></section>" % (_e(n["title"]), _e(n["body"]), _e(n["date"]))
                 for n in notices]
        return _page(pages["notice_titles"][lang], parts)
    if p in pages["documents"]:
        doc = pages["documents"][p]
        return _page(doc["title"], ["<p>%s</p>" % _e(s) for s in doc["sections"]])
    if p in pages["forms"]:
        form = pages["forms"][p]
        return _page(form["title"], ["<form action=\"%s\" method=\"get\"><input type=\"text\" name=\"%s\">"
                                     "<button type=\"submit\">%s</button></form>" % (_e(form["next"]), _e(form["field"]), _e(form["button"]))])
    if p in pages["form_results"]:
        email = (req.arg("email") or "").strip()
        if not email:
            return _page("E-mail required", ["<p>Enter your e-mail address.</p>"], 400)
        return _page("Done", ["<p>%s</p>" % _e(pages["form_results"][p] % email)])
    return None


# ---------------------------------------------------------------- news hosts

def _news(req):
    lang = NEWS_HOSTS[req.host]
    news = sorted(core.data("musai", "news")[lang], key=lambda n: -n["writeDate"])
    if req.path == "/news/news_list.asp":
        category = req.arg("category", "all")
        if category not in NEWS_CATEGORIES:
            return _page("Unknown category", ["<p>No category %s.</p>" % _e(category)], 404)
        chosen = [n for n in news if category == "all" or n["category"] == category]
        rows = [(n["title"], "http://%s/news/news_view.asp?kpopAppFlag=Y&news_id=%d" % (req.host, n["id"]), n["writer"])
                for n in chosen]
        return _page(NEWS_CATEGORIES[category], [_list(rows, "No news in this category.")])
    if req.path == "/news/news_view.asp":
        found = [n for n in news if str(n["id"]) == req.arg("news_id")]
        if not found:
            return _page("No such news", ["<p>No news %s.</p>" % _e(req.arg("news_id"))], 404)
        n = found[0]
        return _page(n["title"], ["<p>%s</p><span>%s</span>" % (_e(n["summary"]), _e(n["writer"]))])
    return None


# ---------------------------------------------------------------- video hosts

def _video(req):
    p = req.path
    pages = _pages()
    if p in ("/mobileweb/mnettv/recentvideo.m", "/mobileweb/tv/recentvideo.m"):
        clips = sorted(core.data("musai", "videos"), key=lambda v: -v["createDate"])
        return _page("Recent videos", [_list([(v["title"], CLIP_URL % v["id"], v["runningTime"]) for v in clips],
                                             "No videos.")])
    if p == "/mobileweb/mnettv/clip.m":
        found = [v for v in core.data("musai", "videos") if str(v["id"]) == req.arg("clip_id")]
        if not found:
            return _page("No such clip", ["<p>No clip %s.</p>" % _e(req.arg("clip_id"))], 404)
        v = found[0]
        return _page(v["title"], ["<p>%s</p><span>%s</span>" % (_e(v["intro"]), _e(v["runningTime"]))])
    if p == "/mobileweb/mnettv/programsair.m":
        return _page("Programs", [_list([(g["name"], EPISODES_URL % g["id"], g["onAir"]) for g in pages["programs"]],
                                        "No programs.")])
    if p == "/mobileweb/mcountdown/vod/episodes.m":
        found = [g for g in pages["programs"] if str(g["id"]) == req.arg("searchProgramVO.program_id")]
        if not found:
            return _page("No such program", ["<p>No program %s.</p>" % _e(req.arg("searchProgramVO.program_id"))], 404)
        episodes = sorted([e for e in pages["episodes"] if e["programId"] == found[0]["id"]], key=lambda e: -e["no"])
        return _page(found[0]["name"], [_list([(e["title"], None, e["date"]) for e in episodes], "No episodes.")])
    if p == "/mobileweb/kpop/musicvideos.m":
        mvs = sorted(pages["musicvideos"], key=lambda m: m["date"], reverse=True)
        return _page("Music videos", [_list([(m["title"], None, m["date"]) for m in mvs], "No music videos.")])
    return None


def handle(req):
    if req.method not in ("GET", "HEAD"):
        return None
    if req.host in WEB_HOSTS:
        return _web(req)
    if req.host in NEWS_HOSTS:
        return _news(req)
    if req.host in VIDEO_HOSTS:
        return _video(req)
    return None
