/*
 * Request body carrying an operation type and a list of untyped data items.
 */
package ralbero.policy.product.vo;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * 核心系统同步请求：interfaceType为add、update或delete
 */
@Getter
@Setter
public class InterfaceRequestVo {
    private String interfaceType;
    private List<Object> datas;
}
