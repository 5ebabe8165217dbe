/*
 * Transactional read service that lists ProductItemKind rows for a risk code through
 * ProductItemKindRepos.
 */
package ralbero.policy.product.service.product;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import ralbero.policy.product.model.product.ProductItemKind;
import ralbero.policy.product.repository.product.ProductItemKindRepos;

@Service
@Transactional
public class ProductDetailService {

    @Autowired
    ProductItemKindRepos productItemKindRepos;

    /**
     * Passes false for isDelete, so only item kinds not flagged as deleted are returned for the
     * risk code.
     */
    public List<ProductItemKind> findProductItemKindByRiskCode(String riskCode) {
        List<ProductItemKind> productItemKinds = productItemKindRepos.findByRiskCodeAndIsDelete(riskCode, false);
        return productItemKinds;
    }
}
