// Stand-in for greenDAO's IdentityScopeType: whether a session keeps one object per key.
package de.greenrobot.dao.identityscope;

public enum IdentityScopeType { Session, None }
