/*
 * Holds default server base strings for each deployment, named by prefix. Each group pairs an API
 * base, a HOST root and, for some, an UPLOAD endpoint. Path shape, scheme and port differ between
 * groups, so each constant has to be used exactly as written.
 */
package com.lorbedor.presentation.biz;

public class OemDataBiz {

    /**
     * Unlike most API bases below, this one carries no /api/ path and no trailing slash.
     */
    public static final String API_LORBEDOR_DEFAULT = "https://api.vendor.example";

    public static final String HOST_LORBEDOR_DEFAULT = "https://www.vendor.example";

    /**
     * The CQJG group follows the common pattern: an API base ending in /api/, a HOST root without
     * a trailing slash, and an UPLOAD endpoint at the host root plus a fixed upload path.
     */
    public static final String API_CQJG_DEFAULT = "https://oa.client-b.example/api/";
    public static final String HOST_CQJG_DEFAULT = "https://oa.client-b.example";
    public static final String UPLOAD_CQJG_DEFAULT = "https://oa.client-b.example/file/vendor/upload";

    /**
     * This pair follows the default form: no /api/ suffix and no upload constant.
     */
    public static final String API_HAFU_DEFAULT = "https://work-api.client-c.example";
    public static final String HOST_HAFU_DEFAULT = "https://work.client-c.example";

    public static final String API_GYJM_DEFAULT = "https://app.client-d.example/api/";
    public static final String HOST_GYJM_DEFAULT = "https://app.client-d.example";

    /**
     * The explicit :443 is redundant for https but is part of the string, so string comparison
     * treats it as distinct from the port-less form.
     */
    public static final String API_ALAB_DEFAULT = "https://app.client-a.example:443/api/";
    public static final String HOST_ALAB_DEFAULT = "https://app.client-a.example:443";
    public static final String UPLOAD_ALAB_DEFAULT = "https://app.client-a.example:443/file/vendor/upload";

    public static final String API_MEIHUA_DEFAULT = "https://app.client-e.example:443/api/";
    public static final String UPLOAD_MEIHUA_DEFAULT = "https://app.client-e.example:443/file/vendor/upload";
    public static final String HOST_MEIHUA_DEFAULT = "https://app.client-e.example:443";

    public static final String API_JKXX_DEFAULT = "https://oms.client-f.example:443/api/";
    public static final String UPLOAD_JKXX_DEFAULT = "https://oms.client-f.example:443/file/vendor/upload";
    public static final String HOST_JKXX_DEFAULT = "https://oms.client-f.example:443";

    public static final String API_SHT_DEFAULT = "https://oa.client-g.example:443/api/";
    public static final String UPLOAD_SHT_DEFAULT = "https://oa.client-g.example:443/file/vendor/upload";
    public static final String HOST_SHT_DEFAULT = "https://oa.client-g.example:443";

    public static final String API_IRESEARCH_DEFAULT = "https://www.client-h.example/api/";
    public static final String UPLOAD_IRESEARCH_DEFAULT = "https://www.client-h.example/file/vendor/upload";
    public static final String HOST_IRESEARCH_DEFAULT = "https://www.client-h.example";

    /**
     * ZHIDAO has two groups. The PLATFORM constants follow the /api/ pattern, and the plain ones
     * follow the default form. Two PLATFORM names lack the underscore before DEFAULT, so refer to
     * them by exact name.
     */
    public static final String API_ZHIDAO_PLATFORM_DEFAULT = "https://pro.client-i.example/api/";
    public static final String UPLOAD_ZHIDAO_PLATFORMDEFAULT = "https://pro.client-i.example/file/vendor/upload";
    public static final String HOST_ZHIDAO_PLATFORMDEFAULT = "https://pro.client-i.example";
    public static final String API_ZHIDAO_DEFAULT = "https://api.client-i.example";
    public static final String HOST_ZHIDAO_DEFAULT = "https://www.client-i.example";

    /**
     * Only an API base is defined for this prefix; there is no host or upload counterpart.
     */
    public static final String API_XYZG_DEFAULT = "https://partner-api.vendor.example";

    /**
     * This group uses plain http with a numeric address and a non-default port fixed in all three
     * strings.
     */
    public static final String API_YXT_DEFAULT = "http://203.0.113.17:18880/api/";
    public static final String UPLOAD_YXT_DEFAULT = "http://203.0.113.17:18880/file/vendor/upload";
    public static final String HOST_YXT_DEFAULT = "http://203.0.113.17:18880";


    /**
     * 低代码平台
     */
    public static final String API_LCP_DEFAULT = "https://prod.client-j.example:443/lowcode/api/";
    /**
     * Upload, API and host all sit under the /lowcode prefix, so this deployment is rooted at that
     * path rather than at the domain root.
     */
    public static final String UPLOAD_LCP_DEFAULT = "https://prod.client-j.example:443/lowcode/file/vendor/upload";
    public static final String HOST_LCP_DEFAULT = "https://prod.client-j.example:443/lowcode";

    public static final String API_WALMART_DEFAULT = "https://lcap.client-k.example/api/";
    public static final String UPLOAD_WALMART_DEFAULT = "https://lcap.client-k.example/file/vendor/upload";
    /**
     * The HOST root has no trailing slash, while the API base ends in /api/.
     */
    public static final String HOST_WALMART_DEFAULT = "https://lcap.client-k.example";
    /**
     * 内网
     */
    public static final String API_WALMART_INNER_DEFAULT = "https://lcap.inner.client-k.example/api/";
    /**
     * This inner-network group mirrors the public WALMART group on a separate host.
     */
    public static final String UPLOAD_WALMART_INNER_DEFAULT = "https://lcap.inner.client-k.example/file/vendor/upload";
    public static final String HOST_WALMART_INNER_DEFAULT = "https://lcap.inner.client-k.example";


    /**
     * 低代码平台(内网)
     */
    public static final String API_LCP_INNER_DEFAULT = "http://inner.client-j.example:80/lowcode/api/";
    /**
     * The inner LCP group uses http on port 80 and keeps the same /lowcode prefix as the public
     * LCP group.
     */
    public static final String UPLOAD_LCP_INNER_DEFAULT = "http://inner.client-j.example:80/lowcode/file/vendor/upload";
    public static final String HOST_LCP_INNER_DEFAULT = "http://inner.client-j.example:80/lowcode";

}
