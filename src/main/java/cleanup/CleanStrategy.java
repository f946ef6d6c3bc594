package cleanup;

import java.io.File;

/*
 * 缓存清除策略接口
 */
public interface CleanStrategy {

    /**
     * 是否应该清除这个文件
     */
    boolean shouldClean(File file);
}
