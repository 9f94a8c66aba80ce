package wlkj.com.iboposdk.bean;

import java.io.Serializable;

/**
 * Base of the data beans. Serializable so that beans can travel as Intent extras
 * (putExtra/getSerializableExtra); it has no members.
 */
public class BaseBean implements Serializable {
}
