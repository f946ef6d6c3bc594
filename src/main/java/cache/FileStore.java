/*
 * Contract for a file store with a changeable base path: callers read its name, path and MIME
 * type, check a file's validity and expiry, and clear it.
 */
package cache;

public interface FileStore {

    /**
     * 获取当前存储文件名
     */
    String getFileName();

    /**
     * 获取当前存储总路径
     */
    String getPath();

    /**
     * 更改存储器存储路径
     */
    void setPath(String path1);

    /**
     * 文件是否存在并且没有过期
     */
    boolean isValid(com.bykv.vk.openvk.IlO.IlO.IlO.EO.a_2 file);

    /**
     * 获取文件的过期时间
     */
    long getExpireTime(com.bykv.vk.openvk.IlO.IlO.IlO.EO.a_2 file);

    /**
     * 获取mime类型
     */
    String getMimeType();

    /**
     * 清除file 文件存储器
     */
    void clear();
}
