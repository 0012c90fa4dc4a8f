"""Stand-in for Facebook as cronos.sns.facebook.CNFacebookManager names it: the OAuth login dialog on
www.facebook.com (client-side flow, the token comes back in the redirect's fragment) and the Graph
API on graph.facebook.com.

  GET  www.facebook.com/dialog/oauth?client_id&redirect_uri&response_type=token&scope
       the login page: link "login" to <redirect_uri>#access_token=<new token>&expires_in=5183999,
       link "cancel" to <redirect_uri>?error=access_denied&error_reason=user_denied...
       (client_id must be an accepted placeholder app id)
  GET  www.facebook.com/connect/login_success.html    the page the redirect lands on
  GET  graph.facebook.com/me?fields=id,name,email&access_token=..   the user (the fields asked for)
  POST graph.facebook.com/me/feed   form access_token, message, name, link, description, picture:
       posts to the wall, answers {"id"}
  GET  graph.facebook.com/<id>/picture?type=..   the placeholder image
A missing or unknown token answers 400 {"error":{"message","type":"OAuthException","code":190}}.

Control: POST https://stand-in.example/control/sns -> {"tweets": [...] (twitter.py), "posts": [...]},
what was tweeted and posted to the wall since the last /control/reset.

Data: stubs/data/facebook/facebook.json (accepted app ids, the account that logs in).
State (core.state("facebook")): "tokens" [issued access tokens], "posts" [{id, message, name, link,
description, picture}].
"""

import html
import secrets

import stand_in as core
from hosts import twitter

HOSTS = ["www.facebook.com", "graph.facebook.com"]
AREA = "facebook"


def _data():
    return core.data(AREA, "facebook")


def _page(body, status=200):
    return core.html("<html><head><title>Facebook</title></head><body>%s</body></html>" % body, status)


def _dialog(req):
    redirect = req.arg("redirect_uri")
    if req.arg("client_id") not in _data()["appIds"] or not redirect:
        return _page("<p>Invalid App ID or redirect_uri.</p>", 400)
    token = "EAA" + secrets.token_hex(16)
    with core.LOCK:
        core.state(AREA).setdefault("tokens", []).append(token)
    login = "%s#access_token=%s&expires_in=5183999" % (redirect, token)
    cancel = ("%s?error=access_denied&error_code=200&error_description=Permissions+error"
              "&error_reason=user_denied#_=_" % redirect)
    return _page('<p>Log in to use your Facebook account with this app (%s).</p>'
                 '<a id="login" href="%s">Log in</a> <a id="cancel" href="%s">Cancel</a>'
                 % (html.escape(req.arg("scope", "")), html.escape(login), html.escape(cancel)))


def _oauth_error(message, code=190):
    return core.json_response({"error": {"message": message, "type": "OAuthException", "code": code}}, 400)


def _graph(req):
    values = req.form() if req.method == "POST" else {}
    token = values.get("access_token") or req.arg("access_token")
    with core.LOCK:
        known = token in core.state(AREA).get("tokens", [])
    if not known:
        return _oauth_error("Invalid OAuth access token.")
    user = _data()["user"]
    if req.path == "/me" and req.method == "GET":
        fields = [f for f in req.arg("fields", "id,name,email").split(",") if f in user]
        return core.json_response(dict((f, user[f]) for f in fields))
    if req.path == "/me/feed" and req.method == "POST":
        if not values.get("message") and not values.get("link"):
            return _oauth_error("(#100) Missing message or attachment", 100)
        with core.LOCK:
            posts = core.state(AREA).setdefault("posts", [])
            post = {"id": "%s_%d" % (user["id"], 10001 + len(posts))}
            post.update((k, values[k]) for k in ("message", "name", "link", "description", "picture") if k in values)
            posts.append(post)
        return core.json_response({"id": post["id"]})
    return None


def handle(req):
    if req.host == "www.facebook.com":
        if req.path == "/dialog/oauth" and req.method == "GET":
            return _dialog(req)
        if req.path == "/connect/login_success.html":
            return _page("<p>Success</p>")
        return None
    if req.path.endswith("/picture") and req.method == "GET":
        return core.image()
    if req.path in ("/me", "/me/feed"):
        return _graph(req)
    return None


def control_sns(req):
    with core.LOCK:
        posts = [dict(p) for p in core.state(AREA).get("posts", [])]
    return core.json_response({"tweets": twitter.recorded(), "posts": posts})


CONTROLS = {"sns": control_sns}
