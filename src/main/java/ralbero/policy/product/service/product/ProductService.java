/*
 * Manages products: paged searches, lookups by id or code, version numbering, publishing one
 * version of a product code, soft deletion of products and their item kinds, and conversion of raw
 * item-kind rows into view objects. Products sharing a product code are versions, and publishById
 * marks the chosen one valid ("1") and the other non-deleted ones "0". Soft-deleted rows keep
 * isDelete true, and the paged searches and version lookups exclude them. Class-level
 * @Transactional wraps each public method in one transaction.
 */
package ralbero.policy.product.service.product;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import ralbero.policy.product.model.product.Product;
import ralbero.policy.product.model.product.ProductItemKind;
import ralbero.policy.product.repository.product.ProductItemKindRepos;
import ralbero.policy.product.repository.product.ProductRepos;
import ralbero.policy.product.vo.product.ProductItemKindVo;
import ralbero.utils.data.DateUtils;
import ralbero.utils.string.StringUtils;

@Service
@Transactional
public class ProductService {
    @Autowired
    ProductRepos productRepos;

    @Autowired
    ProductItemKindRepos productItemKindRepos;

    public Product save(Product product){
        return productRepos.save(product);
    }

    /**
     * Combines the non-empty fields of productVo with a not-deleted condition into one AND and
     * returns a page of matches.
     */
    public Page<Product> findProductsByParams(final Product productVo, Pageable pageable){
        Specification<Product> querySpecifi = new Specification<Product>() {

            @Override
            public Predicate toPredicate(Root<Product> root, CriteriaQuery<?> criteriaQuery, CriteriaBuilder criteriaBuilder) {
                List<Predicate> predicates = new ArrayList<>();
                // Commas are stripped before the contains match, so "AB,C" searches "%ABC%" and a
                // lone "," becomes "%%", which matches any non-null code.
                if(!StringUtils.isEmpty(productVo.getProductCode())){
                    Predicate _productCode = criteriaBuilder.like(root.get("productCode"),"%"+productVo.getProductCode().replaceAll(",","")+"%");
                    predicates.add(criteriaBuilder.and(_productCode));
                }

                if(!StringUtils.isEmpty(productVo.getProductName())){
                    Predicate _productName = criteriaBuilder.like(root.get("productName"),"%"+productVo.getProductName().replaceAll(",","")+"%");
                    predicates.add(criteriaBuilder.and(_productName));
                }
                if(!StringUtils.isEmpty(productVo.getValidFlag())){
                    Predicate _validFlag = criteriaBuilder.equal(root.get("validFlag"), productVo.getValidFlag());
                    predicates.add(criteriaBuilder.and(_validFlag));
                }
                Predicate _isDelete = criteriaBuilder.equal(root.get("isDelete"), false);
                predicates.add(criteriaBuilder.and(_isDelete));
                return criteriaBuilder.and(predicates.toArray(new Predicate[predicates.size()]));
            }
        };
        return productRepos.findAll(querySpecifi,pageable);
    }
    public Product getProductById(String id){
        return productRepos.findOne(id);
    }

    /**
     * Turns each row from findBasicData into a ProductItemKindVo by column position: 0 to 1 risk,
     * 2 to 3 clause, 4 to 5 item, 6 to 7 kind, 8 limit, 9 to 10 engage code and name. The casts
     * require the query's select list in exactly this order; a different order shifts fields or
     * throws ClassCastException. No rows gives an empty list.
     */
    public List<ProductItemKindVo> getProductItemKind(List riskCodeList) {
        List<Object[]> productItemKindObjectList =  productItemKindRepos.findBasicData(riskCodeList);
        List<ProductItemKindVo> productItemKindList = new ArrayList<>();
        for(int i=0;i<productItemKindObjectList.size();i++) {
            Object[] arr = productItemKindObjectList.get(i);
            ProductItemKindVo productItemKind = new ProductItemKindVo();
            productItemKind.setRiskCode((String) arr[0]);
            productItemKind.setRiskName((String) arr[1]);
            productItemKind.setClauseCode((String) arr[2]);
            productItemKind.setClauseCName((String) arr[3]);
            productItemKind.setItemCode((String) arr[4]);
            productItemKind.setItemCName((String)(arr[5]));
            //险别
            productItemKind.setKindCode((String)(arr[6]));
            productItemKind.setKindName((String)(arr[7]));
            // The limit column can arrive as a number or as text; a BigDecimal is turned into its
            // string form, e.g. 5000.00 becomes "5000.00", so limitFee is kept as a string.
            if(arr[8] instanceof BigDecimal){
                BigDecimal limit = (BigDecimal)arr[8];
                productItemKind.setLimitFee(limit.toString());
            }else{
                productItemKind.setLimitFee((String)(arr[8]));
            }

            productItemKind.setEngageCode((String)(arr[9]));
            productItemKind.setEngageCName((String)(arr[10]));
            productItemKindList.add(productItemKind);
        }
        return productItemKindList;
    }

    public Product findById(String id) {
        return productRepos.findOne(id);
    }

    /**
     * Soft delete: the row is kept with isDelete true; its item kinds are not touched here (see
     * deleteProductItemKindByPlanId).
     */
    public Product removeProductById(String id){
        Product product = productRepos.findOne(id);
        product.setIsDelete(true);
        productRepos.save(product);
        return product;
    }

    /**
     * Expects an existing id; for an unknown id findOne gives null and getProductCode throws.
     * Every save in the loop shares this method's transaction.
     */
    public Product publishById(String id){
        Product product = productRepos.findOne(id);
        Product productTemp;
        // the chosen product becomes valid, every other version with the same code invalid
        List<Product> productList = productRepos.findByProductCodeAndIsDelete(product.getProductCode(),false);
        for(int i=0;i<productList.size();i++){
            productTemp = productList.get(i);

            // If the chosen product is itself soft-deleted it is absent from this list, so every
            // sibling ends up "0" and no publish date is set.
            if(!id.equals(productTemp.getId())){
                productTemp.setValidFlag("0");
                productRepos.save(productTemp);
            }else{
                Date publishDate= DateUtils.getNow();
                productTemp.setPublishDate(publishDate);

                productTemp.setValidFlag("1");

                productRepos.save(productTemp);
            }

        }
        return product;
    }

    /**
     * 生成产品版本号
     * @return
     */
    public String getVersionByProductCode(String productCode){
        // Result is one above the highest numeric productVersion among non-deleted products of
        // this code, with a floor of 1, so it is at least "2": versions "2" and "5" give "6", none
        // gives "2". A non-integer version throws NumberFormatException.
        List<Product> productList = productRepos.findByProductCodeAndIsDelete(productCode,false);
        Integer maxVersion = 1;
        for(int i=0;i<productList.size();i++){
            Product product = productList.get(i);
            Integer version = Integer.parseInt(product.getProductVersion());
            if(version>maxVersion){
                maxVersion = version;
            }
        }
        return String.valueOf(maxVersion+1);
    }

    /**
     * Searches listed products with optional contains matches on name and upDownFlag, an optional
     * exact validFlag, and fixed conditions for not deleted and validFlag "1". Because of the
     * fixed condition, a validFlag argument other than "1" yields an empty page.
     */
    public Page<Product> findProductReleaseByParams(final Product productVo, Pageable pageable){
        Specification<Product> querySpecifi = new Specification<Product>() {

            @Override
            public Predicate toPredicate(Root<Product> root, CriteriaQuery<?> criteriaQuery, CriteriaBuilder criteriaBuilder) {
                List<Predicate> predicates = new ArrayList<>();
                // Unlike findProductsByParams, commas in the name are kept in the pattern.
                if(!StringUtils.isEmpty(productVo.getProductName())){
                    Predicate _productName = criteriaBuilder.like(root.get("productName"),"%"+productVo.getProductName()+"%");
                    predicates.add(criteriaBuilder.and(_productName));
                }
                // upDownFlag is matched by contains, not by equality as validFlag is.
                if(!StringUtils.isEmpty(productVo.getUpDownFlag())){
                    Predicate _upDownFlag = criteriaBuilder.like(root.get("upDownFlag"),"%"+productVo.getUpDownFlag()+"%");
                    predicates.add(criteriaBuilder.and(_upDownFlag));
                }

                if(!StringUtils.isEmpty(productVo.getValidFlag())){
                    Predicate _validFlag = criteriaBuilder.equal(root.get("validFlag"), productVo.getValidFlag());
                    predicates.add(criteriaBuilder.and(_validFlag));
                }
                Predicate _isDelete = criteriaBuilder.equal(root.get("isDelete"), false);
                predicates.add(criteriaBuilder.and(_isDelete));

                Predicate _validFlag = criteriaBuilder.equal(root.get("validFlag"), "1");
                predicates.add(criteriaBuilder.and(_validFlag));


                return criteriaBuilder.and(predicates.toArray(new Predicate[predicates.size()]));
            }
        };
        return productRepos.findAll(querySpecifi,pageable);
    }

    /**
     * Filters on validFlag "1" only, with no isDelete condition.
     */
    public List<Product> getProdutListByValidFlag(){
        return productRepos.findByValidFlag("1");
    }
    /**
     * 取得有效产品
     * @return
     */
    public Product findByProductCodeAndByValidFlag(String productCode){
        // Passes validFlag "1" with no isDelete condition, and expects the repository to yield one
        // Product.
        return productRepos.findByProductCodeAndValidFlag(productCode,"1");
    }


    /**
     * The id is looked up as a product id; every item kind attached to that product is marked
     * isDelete true and saved one by one.
     */
    public void deleteProductItemKindByPlanId(String id){
        Product product = productRepos.findOne(id);
        List<ProductItemKind> productItemKindList = product.getProductItemKindList();
        for(int i=0;i<productItemKindList.size();i++){
            ProductItemKind productItemKind = productItemKindList.get(i);
            productItemKind.setIsDelete(true);
            productItemKindRepos.save(productItemKind);
        }

    }
}
